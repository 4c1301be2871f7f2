/*
 * Holds the governance params-update message, an authority string plus a Params value, and gives
 * it a custom kotlinx serializer. That serializer sends protobuf mapper encoders and decoders
 * through MsgUpdateParamsMapper, while every other format gets the plugin-generated serializer.
 */
package cosmos.gov.v1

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

/**
 * KeepGeneratedSerializer keeps generatedSerializer() available even though the custom serializer
 * replaces the default, so the delegator below can still use it.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateParams.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.MsgUpdateParams")
public data class MsgUpdateParams(
  @ProtobufIndex(1) public val authority: String,
  @ProtobufIndex(2) public val params: Params,
) {

  public object KotlinxSerializer : KSerializer<MsgUpdateParams> {
    private val delegator: KSerializer<MsgUpdateParams> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgUpdateParams) {
      // Protobuf mapper encoders receive the whole message as one value built by the mapper
      // instead of field-by-field encoding.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(MsgUpdateParamsMapper.serialize(`value`))
      } else {
        delegator.serialize(encoder, `value`)
      }
    }

    override fun deserialize(decoder: Decoder): MsgUpdateParams =
      if (decoder is ProtobufMapperDecoder) {
        MsgUpdateParamsMapper.deserialize(decoder.decodeByteArray())
      } else {
        delegator.deserialize(decoder)
      }
  }
}
