/*
 * Holds a signing mode's name, number and authn info provider method fullname as an immutable
 * value, and chooses how it is encoded. A protobuf mapper encoder or decoder handles the value as
 * one byte array that SigningModeDescriptorMapper converts to and from the protobuf message. Every
 * other format falls back to the serializer generated by the Kotlin plugin.
 */
package cosmos.base.reflection.v2alpha1

import kotlinx.serialization.ExperimentalSerializationApi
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
@Serializable(with = SigningModeDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.SigningModeDescriptor")
data class SigningModeDescriptor(
    @ProtobufIndex(1) val name: String,
    @ProtobufIndex(2) val number: Int,
    @ProtobufIndex(3) val authnInfoProviderMethodFullname: String,
) {

    @OptIn(ExperimentalSerializationApi::class)
    object KotlinxSerializer : KSerializer<SigningModeDescriptor> {

        /**
         * Serves every non-mapper format, and supplies the descriptor so both paths report the
         * same serial name and fields.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SigningModeDescriptor) {
            // Protobuf mapper encoders take the message's binary form directly
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(SigningModeDescriptorMapper.serialize(value))
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): SigningModeDescriptor {
            // This reverses the mapper branch of serialize: it reads the whole message as one byte
            // array and hands it to the mapper to parse and convert.
            if (decoder is ProtobufMapperDecoder) {
                return SigningModeDescriptorMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
