/*
 * Holds a snapshot's list of chunk hashes and lets kotlinx.serialization write it two ways. A
 * ProtobufMapperEncoder or ProtobufMapperDecoder goes through MetadataMapper. Any other format
 * uses the plugin-generated serializer that KeepGeneratedSerializer keeps available.
 */
package cosmos.base.snapshots.v1beta1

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
@SerialName("cosmos.base.snapshots.v1beta1.Metadata")
data class Metadata(
    @ProtobufIndex(1)
    val chunkHashes: List<ByteArray>,
) {

    /**
     * The Serializable annotation picks this object, so both paths share one descriptor taken from
     * the generated serializer.
     */
    object KotlinxSerializer : KSerializer<Metadata> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Metadata) {
            // The protobuf check has to come first, and the early return keeps the generated
            // serializer from writing the value a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MetadataMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Metadata {
            if (decoder is ProtobufMapperDecoder) {
                // On this path the whole message arrives as one byte array for MetadataMapper to
                // parse.
                return MetadataMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
