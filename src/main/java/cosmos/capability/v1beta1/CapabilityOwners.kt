/*
 * Wraps a list of Owner entries and routes its serialization by encoder and decoder type. Protobuf
 * mapper encoders and decoders go through CapabilityOwnersMapper. Any other format uses the
 * generated serializer, which encodes each Owner with whatever serializer that type declares.
 */
package cosmos.capability.v1beta1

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
@Serializable(with = CapabilityOwners.KotlinxSerializer::class)
@SerialName("cosmos.capability.v1beta1.CapabilityOwners")
data class CapabilityOwners(
    @ProtobufIndex(1)
    val owners: List<Owner>,
) {

    object KotlinxSerializer : KSerializer<CapabilityOwners> {

        /**
         * Generated serializer for the non-mapper path; its descriptor is reused below so both
         * paths describe the same message.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CapabilityOwners) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(CapabilityOwnersMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): CapabilityOwners {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder yields the full message through decodeByteArray;
                // CapabilityOwnersMapper turns it back into the Kotlin list, so the generated path
                // is skipped entirely.
                return CapabilityOwnersMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
