/*
 * Makes the empty staking update-params response serializable with kotlinx.serialization, choosing
 * a path by encoder or decoder type. Protobuf mapper encoders and decoders go through
 * MsgUpdateParamsResponseMapper. Any other format falls back to the plugin-generated serializer,
 * so the same class works with both kinds of codec.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@SerialName("cosmos.staking.v1beta1.MsgUpdateParamsResponse")
@KeepGeneratedSerializer
@Serializable(with = MsgUpdateParamsResponse.KotlinxSerializer::class)
class MsgUpdateParamsResponse {

    object KotlinxSerializer : KSerializer<MsgUpdateParamsResponse> {

        private val delegator = generatedSerializer()
        /**
         * Reusing the generated descriptor keeps the serial name and shape identical on both
         * paths.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgUpdateParamsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper's serialized form of the message is written as a single value rather
                // than field by field.
                encoder.encodeValue(MsgUpdateParamsResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgUpdateParamsResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message is read as one byte array and handed to the mapper, which
                // turns it back into the Kotlin class.
                return (MsgUpdateParamsResponseMapper as ProtobufTypeMapper<MsgUpdateParamsResponse, Tx.MsgUpdateParamsResponse>)
                    .deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }

}
