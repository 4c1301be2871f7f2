/*
 * Pairs a ULong index with the CapabilityOwners stored under it. Protobuf mapper encoders and
 * decoders are handed to GenesisOwnersMapper. Other formats use the generated serializer, which
 * encodes indexOwners through CapabilityOwners' own KotlinxSerializer and so applies that class's
 * routing to the nested value.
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
@Serializable(with = GenesisOwners.KotlinxSerializer::class)
@SerialName("cosmos.capability.v1beta1.GenesisOwners")
data class GenesisOwners(
    @ProtobufIndex(1)
    val index: ULong,
    @ProtobufIndex(2)
    val indexOwners: CapabilityOwners,
) {

    object KotlinxSerializer : KSerializer<GenesisOwners> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GenesisOwners) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GenesisOwnersMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GenesisOwners {
            if (decoder is ProtobufMapperDecoder) {
                // A mapper decoder supplies the encoded message through decodeByteArray.
                // GenesisOwnersMapper rebuilds both fields from it.
                return GenesisOwnersMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
