/*
 * Holds a denomination's metadata (description, its list of DenomUnit entries, base and display
 * names, name, symbol, a URI and its hash) and picks the encoding path by format: protobuf mapper
 * encoders and decoders use MetadataMapper, and all other formats use the generated serializer.
 */
package cosmos.bank.v1beta1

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
@Serializable(with = Metadata.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.Metadata")
data class Metadata(
    @ProtobufIndex(1)
    val description: String,
    @ProtobufIndex(2)
    val denomUnits: List<DenomUnit>,
    @ProtobufIndex(3)
    val base: String,
    @ProtobufIndex(4)
    val display: String,
    @ProtobufIndex(5)
    val name: String,
    @ProtobufIndex(6)
    val symbol: String,
    @ProtobufIndex(7)
    val uri: String,
    @ProtobufIndex(8)
    val uriHash: String,
) {

    /**
     * Both methods branch on the encoder or decoder type, and on the generated path each DenomUnit
     * is written through that class's own serializer.
     */
    object KotlinxSerializer : KSerializer<Metadata> {

        private val delegator = generatedSerializer()

        /**
         * Shared with the generated serializer, so formats see the same eight-field structure on
         * either path.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Metadata) {

            // Protobuf mapper encoders get the message through the mapper as one value. The early
            // return stops the generated serializer from writing it a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MetadataMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Metadata {

            // Mirrors serialize: the mapper decoder supplies raw bytes, which the mapper parses.
            if (decoder is ProtobufMapperDecoder) {
                return MetadataMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
