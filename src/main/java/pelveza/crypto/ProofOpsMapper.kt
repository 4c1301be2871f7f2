/*
 * Converts a ProofOps list to and from its protobuf message by mapping each element through
 * ProofOpMapper, keeping order in both directions.
 */
package pelveza.crypto

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ProofOpsMapper: ProtobufTypeMapper<ProofOps, ProofOuterClass.ProofOps> {

    override val descriptor: Descriptors.Descriptor = ProofOuterClass.ProofOps.getDescriptor()
    override val parser: Parser<ProofOuterClass.ProofOps> = ProofOuterClass.ProofOps.parser()

    override fun convert(obj: ProofOuterClass.ProofOps): ProofOps {
        return ProofOps(
            ops = obj.opsList.map { ProofOpMapper.convert(it) },
        )
    }

    override fun convert(obj: ProofOps): ProofOuterClass.ProofOps {
        return ProofOuterClass.ProofOps.newBuilder()
            .apply {
                // Each op is converted first, then addAllOps appends them in list order.
                addAllOps(obj.ops.map { ProofOpMapper.convert(it) })
            }
            .build()
    }

}
