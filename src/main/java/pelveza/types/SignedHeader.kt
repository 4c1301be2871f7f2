/*
 * Defines the signed header, a Header paired with its Commit. Its custom serializer chooses a path
 * based on the encoder or decoder it receives. Protobuf mapper encoders and decoders go through
 * SignedHeaderMapper as a single encoded message. Every other format falls back to the
 * plugin-generated serializer, which @KeepGeneratedSerializer keeps available.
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

@KeepGeneratedSerializer
@Serializable(with = SignedHeader.KotlinxSerializer::class)
@SerialName("pelveza.types.SignedHeader")
data class SignedHeader(

  @ProtobufIndex(1)
  val header: Header,

  @ProtobufIndex(2)
  val commit: Commit
) {

  object KotlinxSerializer: KSerializer<SignedHeader> {

    /**
     * Reusing the generated descriptor makes both paths report the same structure.
     */
    private val delegator = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun deserialize(decoder: Decoder): SignedHeader {
      return when (decoder) {
        is ProtobufMapperDecoder -> SignedHeaderMapper.deserialize(decoder.decodeByteArray())
        else -> delegator.deserialize(decoder)
      }
    }

    override fun serialize(encoder: Encoder, value: SignedHeader) {
      when (encoder) {
        is ProtobufMapperEncoder -> encoder.encodeValue(SignedHeaderMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }
  }
}
