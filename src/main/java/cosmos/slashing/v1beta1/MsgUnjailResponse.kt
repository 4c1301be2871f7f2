/*
 * Defines an empty response message with a custom kotlinx serializer choosing its path by encoder
 * or decoder type. Protobuf mapper encoders and decoders exchange it as a byte array through
 * MsgUnjailResponseMapper, and other formats use the kept generated serializer. It is a plain
 * class, not a data class, so two instances are equal only when they are the same object.
 */
package cosmos.slashing.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgUnjailResponse.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.MsgUnjailResponse")
class MsgUnjailResponse {


  object KotlinxSerializer : KSerializer<MsgUnjailResponse> {

    private val delegator: KSerializer<MsgUnjailResponse> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: MsgUnjailResponse) {
      // Protobuf mapper encoders take the encoded protobuf bytes directly
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(MsgUnjailResponseMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MsgUnjailResponse {
      if (decoder is ProtobufMapperDecoder) {
        // The bytes hold no fields, but they are still read so the decoder consumes this message's
        // value.
        return MsgUnjailResponseMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }
}
