/*
 * Defines an empty response type whose kotlinx serializer picks its path by format. A
 * ProtobufMapperEncoder or ProtobufMapperDecoder exchanges the value as protobuf bytes through
 * MsgSetWithdrawAddressResponseMapper. Every other encoder or decoder falls back to the
 * plugin-generated serializer.
 */
package cosmos.distribution.v1beta1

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
@Serializable(with = MsgSetWithdrawAddressResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgSetWithdrawAddressResponse")
public class MsgSetWithdrawAddressResponse {
  public companion object

  public object KotlinxSerializer : KSerializer<MsgSetWithdrawAddressResponse> {
    private val delegator: KSerializer<MsgSetWithdrawAddressResponse> =
        generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgSetWithdrawAddressResponse) {
      if (encoder is ProtobufMapperEncoder) {
        // The mapper turns the value into protobuf bytes, and the encoder writes them as a single
        // value.
        return encoder.encodeValue(MsgSetWithdrawAddressResponseMapper.serialize(value))
      }
      return delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MsgSetWithdrawAddressResponse {
      if (decoder is ProtobufMapperDecoder) {
        // Reads the whole message as one byte array and lets the mapper parse it.
        return MsgSetWithdrawAddressResponseMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
