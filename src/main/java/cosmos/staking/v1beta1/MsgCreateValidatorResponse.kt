/*
 * Defines a message type with no fields and gives it a serializer that picks its path by format.
 * Protobuf mapper encoders and decoders go through MsgCreateValidatorResponseMapper, as one
 * encoded value or one byte array. Every other format falls back to the plugin-generated
 * serializer that KeepGeneratedSerializer keeps.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * This is a plain class, not a data class, so two instances are equal only when they are the same
 * object.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgCreateValidatorResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.MsgCreateValidatorResponse")
class MsgCreateValidatorResponse {

    object KotlinxSerializer : KSerializer<MsgCreateValidatorResponse> {

        /**
         * The plugin's own field-by-field serializer, still reachable because of
         * KeepGeneratedSerializer; both methods fall back to it.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCreateValidatorResponse) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgCreateValidatorResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgCreateValidatorResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder hands over the whole message as raw bytes, and the mapper
                // parses them itself.
                return MsgCreateValidatorResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
