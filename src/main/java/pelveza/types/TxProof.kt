/*
 * Carries a root hash, raw data bytes and a Proof, and picks its wire form by encoder type.
 * Protobuf-mapper encoders and decoders go through TxProofMapper, and every other format uses the
 * plugin-generated serializer, whose descriptor both paths share.
 */
package pelveza.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder
import pelveza.crypto.Proof

@KeepGeneratedSerializer
@Serializable(with = TxProof.KotlinxSerializer::class)
@SerialName("pelveza.types.TxProof")
data class TxProof(
  @ProtobufIndex(1)
  val rootHash: ByteArray,
  @ProtobufIndex(2)
  val data: ByteArray,
  @ProtobufIndex(3)
  val proof: Proof
) {

  object KotlinxSerializer : KSerializer<TxProof> {

    private val delegator = generatedSerializer()
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: TxProof) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(TxProofMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): TxProof {
      // The protobuf path treats the whole message as a single byte array, matching what serialize
      // writes with encodeValue.
      return if (decoder is ProtobufMapperDecoder) {
        TxProofMapper.deserialize(decoder.decodeByteArray())
      } else {
        delegator.deserialize(decoder)
      }
    }

  }
}
