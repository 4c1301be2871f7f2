/*
 * Declares the empty response to an update-params message. Its serializer sends protobuf-mapper
 * encoders and decoders through MsgUpdateParamsResponseMapper and any other format through the
 * generated serializer.
 */
package cosmos.mint.v1beta1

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
@SerialName("cosmos.mint.v1beta1.MsgUpdateParamsResponse")
class MsgUpdateParamsResponse {

    object KotlinxSerializer : KSerializer<MsgUpdateParamsResponse> {

        private val delegator: KSerializer<MsgUpdateParamsResponse> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateParamsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgUpdateParamsResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgUpdateParamsResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The bytes are read in full and parsed by the mapper, but their content cannot
                // change the result, because convert ignores the parsed message.
                return MsgUpdateParamsResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
