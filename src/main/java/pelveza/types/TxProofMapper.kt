/*
 * Maps TxProof to and from the generated Types.TxProof message. Both byte fields are copied
 * through ByteString, and the proof is delegated to ProofMapper.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.crypto.ProofMapper

public object TxProofMapper : ProtobufTypeMapper<TxProof, Types.TxProof> {
  override val descriptor: Descriptors.Descriptor = Types.TxProof.getDescriptor()

  override val parser: Parser<Types.TxProof> = Types.TxProof.parser()

  override fun convert(obj: Types.TxProof): TxProof = TxProof(obj.rootHash.toByteArray(),
      obj.data.toByteArray(), ProofMapper.convert(obj.proof))

  override fun convert(obj: TxProof): Types.TxProof {
    val builder = Types.TxProof.newBuilder()
    // ByteString.copyFrom copies the array, so later changes to the TxProof's arrays leave the
    // built message unchanged. In the other direction, toByteArray also returns a fresh copy.
    builder.rootHash = ByteString.copyFrom(obj.rootHash)
    builder.data = ByteString.copyFrom(obj.data)
    builder.proof = ProofMapper.convert(obj.proof)

    return builder.build()
  }
}
