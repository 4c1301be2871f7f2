/*
 * Declares the field-less response to a parameter update, with a custom kotlinx serializer. When
 * the encoder or decoder is a protobuf mapper one, the value is sent through
 * MsgUpdateParamsResponseMapper. Otherwise it falls back to the generated serializer.
 */
package cosmos.crisis.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgUpdateParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.crisis.v1beta1.MsgUpdateParamsResponse")
class MsgUpdateParamsResponse {

    object KotlinxSerializer : KSerializer<MsgUpdateParamsResponse> {
        private val delegator = generatedSerializer()
        /**
         * Both paths report this one descriptor, whichever branch ends up encoding.
         */
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateParamsResponse) {
            // The branch is chosen by the runtime type of the encoder. A protobuf mapper encoder
            // gets the mapper's serialized form as a single value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateParamsResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgUpdateParamsResponse {
            return if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, which the mapper turns back into an
                // instance.
                MsgUpdateParamsResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
