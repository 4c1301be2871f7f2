/*
 * Holds fee-grant genesis data as a list of Grant values and picks its wire path at run time
 * through a custom kotlinx serializer. With a protobuf mapper encoder or decoder, the whole value
 * travels as protobuf bytes through GenesisStateMapper; with any other kotlinx format, it falls
 * back to the plugin-generated serializer.
 */
package cosmos.feegrant.v1beta1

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
@SerialName("cosmos.feegrant.v1beta1.GenesisState")
data class GenesisState(
    @ProtobufIndex(1)
    val allowances: List<Grant>
) {


    /**
     * The encoder or decoder type is checked on every call, so one class serves both protobuf
     * mapping and the other kotlinx formats.
     */
    object KotlinxSerializer: KSerializer<GenesisState> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GenesisState) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GenesisStateMapper.serialize(value))

                // Returning here keeps the generated serializer from writing the value a second
                // time.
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
