/*
 * Converts ValueOp to and from the protobuf ProofOuterClass.ValueOp message, copying the key bytes
 * and handing the nested proof to ProofMapper in both directions.
 */
package pelveza.crypto

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValueOpMapper : ProtobufTypeMapper<ValueOp, ProofOuterClass.ValueOp> {
    
    override val descriptor: Descriptors.Descriptor = ProofOuterClass.ValueOp.getDescriptor()
    override val parser: Parser<ProofOuterClass.ValueOp> = ProofOuterClass.ValueOp.parser()

    override fun convert(obj: ProofOuterClass.ValueOp): ValueOp = ValueOp(
        obj.key.toByteArray(),
        ProofMapper.convert(obj.proof),
    )

    override fun convert(obj: ValueOp): ProofOuterClass.ValueOp = ProofOuterClass.ValueOp.newBuilder().apply {
            // copyFrom copies the key, so changing the ValueOp's array afterwards leaves the built
            // message unchanged.
            setKey(ByteString.copyFrom(obj.key))
            setProof(ProofMapper.convert(obj.proof))
        }.build()
}
