/*
 * Converts between the Kotlin ProofOp and the protobuf Query.ProofOp in both directions. It copies
 * the type as it is and moves key and data between ByteString and ByteArray, while the descriptor
 * and parser bind the mapper to that message type.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ProofOpMapper : ProtobufTypeMapper<ProofOp, Query.ProofOp> {
    override val descriptor: Descriptors.Descriptor = Query.ProofOp.getDescriptor()
    override val parser: Parser<Query.ProofOp> = Query.ProofOp.parser()

    /**
     * toByteArray returns a new array, so the built ProofOp shares no byte storage with the
     * protobuf message.
     */
    override fun convert(obj: Query.ProofOp): ProofOp {
        return ProofOp(
            type = obj.type,
            key = obj.key.toByteArray(),
            data = obj.data.toByteArray()
        )
    }

    override fun convert(obj: ProofOp): Query.ProofOp {
        return Query.ProofOp.newBuilder()
            .setType(obj.type)
            .setKey(ByteString.copyFrom(obj.key))
            .setData(ByteString.copyFrom(obj.data))
            .build()
    }
}
