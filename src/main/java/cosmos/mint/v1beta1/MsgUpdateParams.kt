/*
 * Defines the mint module's update-params message with a serializer that picks a path by encoder
 * type. Protobuf-mapper encoders and decoders go through MsgUpdateParamsMapper, and every other
 * format falls back to the plugin-generated serializer that @KeepGeneratedSerializer keeps.
 */
package cosmos.mint.v1beta1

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
@SerialName("cosmos.mint.v1beta1.MsgUpdateParams")
data class MsgUpdateParams(
    @ProtobufIndex(1)
    val authority: String,
    @ProtobufIndex(2)
    val params: Params,
) {

    object KotlinxSerializer : KSerializer<MsgUpdateParams> {

        private val delegator: KSerializer<MsgUpdateParams> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateParams) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateParamsMapper.serialize(value))
                // Without this return, the generated serializer would write the value a second
                // time.
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateParams {
            if (decoder is ProtobufMapperDecoder) {
                // Takes the whole message as one byte array for the mapper to parse, not field by
                // field.
                return MsgUpdateParamsMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
