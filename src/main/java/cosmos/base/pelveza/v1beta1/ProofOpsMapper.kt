/*
 * Converts ProofOps to and from Query.ProofOps by passing each element through ProofOpMapper,
 * keeping list order. An empty list maps to an empty list in either direction.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ProofOpsMapper : ProtobufTypeMapper<ProofOps, Query.ProofOps> {
    override val descriptor: Descriptors.Descriptor = Query.ProofOps.getDescriptor()
    override val parser: Parser<Query.ProofOps> = Query.ProofOps.parser()

    override fun convert(obj: Query.ProofOps): ProofOps {
        return ProofOps(
            ops = obj.opsList.map { ProofOpMapper.convert(it) }
        )
    }

    /**
     * addAllOps fills a new builder, so the built message holds exactly the mapped elements in the
     * same order.
     */
    override fun convert(obj: ProofOps): Query.ProofOps {
        return Query.ProofOps.newBuilder()
            .addAllOps(obj.ops.map { ProofOpMapper.convert(it) })
            .build()
    }
}
