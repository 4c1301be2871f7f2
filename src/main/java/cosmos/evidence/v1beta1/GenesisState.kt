/*
 * Kotlin model of the evidence module's GenesisState, holding a single repeated field of
 * Any-wrapped evidence at field number 1. Its serializer checks the type of the encoder or
 * decoder. ProtobufMapperEncoder and ProtobufMapperDecoder go through GenesisStateMapper, and
 * decoding reads the whole message as one byte array. Any other format uses the plugin-generated
 * serializer kept by KeepGeneratedSerializer.
 */
package cosmos.evidence.v1beta1

import google.protobuf.Any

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
@SerialName("cosmos.evidence.v1beta1.GenesisState")
data class GenesisState(
    @ProtobufIndex(1)
    val evidence: List<Any>,
) {

    object KotlinxSerializer : KSerializer<GenesisState> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GenesisState) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(
                    GenesisStateMapper.serialize(value),
                )

                // Returning here stops the generated serializer from writing the same value a
                // second time.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GenesisState {
            if (decoder is ProtobufMapperDecoder) {
                return GenesisStateMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
