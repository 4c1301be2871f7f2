/*
 * Converts between the Kotlin ProofOp and the generated protobuf ProofOp field by field, and
 * exposes the protobuf descriptor and parser that the ProtobufTypeMapper interface asks for.
 */
package pelveza.crypto

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ProofOpMapper: ProtobufTypeMapper<ProofOp, ProofOuterClass.ProofOp> {

    override val descriptor: Descriptors.Descriptor = ProofOuterClass.ProofOp.getDescriptor()
    override val parser: Parser<ProofOuterClass.ProofOp> = ProofOuterClass.ProofOp.parser()

    override fun convert(obj: ProofOuterClass.ProofOp): ProofOp {
        return ProofOp(
            type = obj.type,
            key = obj.key.toByteArray(),
            data = obj.data.toByteArray(),
        )
    }

    override fun convert(obj: ProofOp): ProofOuterClass.ProofOp {
        return ProofOuterClass.ProofOp.newBuilder()
            .apply {
                setType(obj.type)
                // copyFrom copies the array, so later changes to obj.key do not reach the built
                // message.
                setKey(ByteString.copyFrom(obj.key))
                setData(ByteString.copyFrom(obj.data))
            }
            .build()
    }

}
