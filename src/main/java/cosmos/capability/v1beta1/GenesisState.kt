/*
 * Holds a ULong index and a list of GenesisOwners, and selects a serialization path per call.
 * Protobuf mapper encoders and decoders take the GenesisStateMapper path. All other formats use
 * the generated serializer, which encodes each list element through GenesisOwners' own
 * KotlinxSerializer.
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
@Serializable(with = GenesisState.KotlinxSerializer::class)
@SerialName("cosmos.capability.v1beta1.GenesisState")
data class GenesisState(
    @ProtobufIndex(1)
    val index: ULong,
    @ProtobufIndex(2)
    val owners: List<GenesisOwners>,
) {

    object KotlinxSerializer : KSerializer<GenesisState> {

        /**
         * Non-mapper path, shared descriptor. An empty owners list is encoded as an empty list by
         * this serializer.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GenesisState) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GenesisStateMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GenesisState {
            if (decoder is ProtobufMapperDecoder) {
                // Parsing is left to GenesisStateMapper, which receives the bytes read by
                // decodeByteArray; the generated deserializer is never called for mapper decoders.
                return GenesisStateMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
