/*
 * Defines a Kotlin message carrying a validator address string, with a custom kotlinx serializer
 * that chooses its path by encoder or decoder type. Protobuf mapper encoders and decoders get the
 * whole message as one byte array through MsgUnjailMapper. Every other format uses the
 * plugin-generated serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.slashing.v1beta1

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
@Serializable(with = MsgUnjail.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.MsgUnjail")
data class MsgUnjail (
  @ProtobufIndex(index = 1)
  val validatorAddr: String,
) {


  object KotlinxSerializer : KSerializer<MsgUnjail> {

    private val delegator: KSerializer<MsgUnjail> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: MsgUnjail) {
      // Protobuf mapper encoders take the encoded protobuf bytes directly
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(MsgUnjailMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MsgUnjail {
      if (decoder is ProtobufMapperDecoder) {
        // Reads the full message bytes, matching what serialize writes for mapper encoders.
        return MsgUnjailMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }
}
