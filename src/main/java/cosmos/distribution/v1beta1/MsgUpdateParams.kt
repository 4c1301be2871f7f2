/*
 * Holds a parameter-update request made of an authority string and a Params value, tagged as
 * protobuf fields 1 and 2. Its kotlinx serializer sends protobuf-mapper encoders and decoders
 * through MsgUpdateParamsMapper as raw protobuf bytes. Any other format uses the plugin-generated
 * serializer, which also supplies the descriptor.
 */
package cosmos.distribution.v1beta1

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
@Serializable(with = MsgUpdateParams.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.MsgUpdateParams")
public data class MsgUpdateParams(
  @ProtobufIndex(1)
  public val authority: String,
  @ProtobufIndex(2)
  public val params: Params,
) {
  public companion object

  public object KotlinxSerializer : KSerializer<MsgUpdateParams> {
    private val delegator: KSerializer<MsgUpdateParams> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: MsgUpdateParams) {
      if (encoder is ProtobufMapperEncoder) {
        // Only the protobuf-mapper encoder takes this branch, and the early return skips the
        // generated path.
        return encoder.encodeValue(MsgUpdateParamsMapper.serialize(value))
      }
      return delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): MsgUpdateParams {
      if (decoder is ProtobufMapperDecoder) {
        // The bytes are parsed by the mapper, which also converts the nested Params.
        return MsgUpdateParamsMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
