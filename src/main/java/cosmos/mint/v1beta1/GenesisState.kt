/*
 * Holds the mint genesis state, made of a Minter and Params, with a serializer that picks a path
 * per format. Protobuf mapper encoders and decoders go through GenesisStateMapper. Other formats
 * use the plugin-generated serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.mint.v1beta1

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
@SerialName("cosmos.mint.v1beta1.GenesisState")
data class GenesisState(
    @ProtobufIndex(1)
    val minter: Minter,
    @ProtobufIndex(2)
    val params: Params
) {

    object KotlinxSerializer : KSerializer<GenesisState> {

        private val delegator = generatedSerializer()

        /**
         * Shares the generated descriptor, so both paths describe the same two fields.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GenesisState) {
            // The mapper's serialized form is written as one value, matching the byte array read
            // in deserialize.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GenesisStateMapper.serialize(value))
            } else {
                return delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GenesisState {
            // The decoder's byte array is parsed by the mapper, including the nested Minter and
            // Params.
            return if (decoder is ProtobufMapperDecoder) {
                GenesisStateMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
