/*
 * Defines the empty reply to a params update, a class with no fields, and its kotlinx serializer.
 * The serializer picks a path by format: protobuf mapper encoders and decoders go through
 * MsgUpdateParamsResponseMapper, other formats use the generated serializer kept by
 * KeepGeneratedSerializer.
 */
package cosmos.gov.v1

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
@SerialName("cosmos.gov.v1.MsgUpdateParamsResponse")
public class MsgUpdateParamsResponse {

  public object KotlinxSerializer : KSerializer<MsgUpdateParamsResponse> {
    private val delegator: KSerializer<MsgUpdateParamsResponse> =
        generatedSerializer()

    /**
     * The descriptor is borrowed from the generated serializer, so both paths report the same
     * shape.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgUpdateParamsResponse) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(MsgUpdateParamsResponseMapper.serialize(`value`))
      } else {
        delegator.serialize(encoder, `value`)
      }
    }

    /**
     * Mapper decoders deliver the message as a byte array that the mapper turns into a fresh
     * instance.
     */
    override fun deserialize(decoder: Decoder): MsgUpdateParamsResponse =
      if (decoder is ProtobufMapperDecoder) {
        MsgUpdateParamsResponseMapper.deserialize(decoder.decodeByteArray())
      } else {
        delegator.deserialize(decoder)
      }
  }
}
