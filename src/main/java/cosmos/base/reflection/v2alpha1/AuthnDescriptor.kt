/*
 * Holds the list of signing-mode descriptors and routes serialization by format. Mapper encoders
 * and decoders exchange the whole message through AuthnDescriptorMapper. Other formats use the
 * plugin-generated serializer, whose descriptor this object also exposes.
 */
package cosmos.base.reflection.v2alpha1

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
 * signModes holds SigningModeDescriptor values; off the mapper path each one is written and read
 * through that type's own serializer.
 */
@KeepGeneratedSerializer
@Serializable(with = AuthnDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.AuthnDescriptor")
data class AuthnDescriptor(
    @ProtobufIndex(1)
    val signModes: List<SigningModeDescriptor>,
) {

    object KotlinxSerializer : KSerializer<AuthnDescriptor> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: AuthnDescriptor) {
            // Mapper encoders take the whole message as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(AuthnDescriptorMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): AuthnDescriptor {
            if (decoder is ProtobufMapperDecoder) {
                return AuthnDescriptorMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
