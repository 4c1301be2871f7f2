/*
 * Defines an empty response type with a kotlinx serializer that switches on format.
 * ProtobufMapperEncoder and ProtobufMapperDecoder go through MsgUpdateParamsResponseMapper as
 * protobuf bytes. Every other encoder or decoder uses the kept plugin-generated serializer.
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
@Serializable(with = MsgUpdateParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgUpdateParamsResponse")
public class MsgUpdateParamsResponse {
  public companion object

  public object KotlinxSerializer : KSerializer<MsgUpdateParamsResponse> {
    /**
     * Must be the generated serializer, because the class annotation points at this object and
     * self-delegation would recurse.
     */
    private val delegator: KSerializer<MsgUpdateParamsResponse> =
        generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgUpdateParamsResponse) {
      if (encoder is ProtobufMapperEncoder) {
        // Encodes the mapper's protobuf bytes as one value.
        return encoder.encodeValue(MsgUpdateParamsResponseMapper.serialize(value))
      }
      return delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MsgUpdateParamsResponse {
      if (decoder is ProtobufMapperDecoder) {
        // Decodes the mapper's byte array; other decoders take the generated path below.
        return MsgUpdateParamsResponseMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
