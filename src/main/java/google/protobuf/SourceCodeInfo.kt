/*
 * Models source location info for a protobuf file as a list of Location entries, each with integer
 * path and span lists and attached comment text. Both the outer type and the nested Location have
 * their own KotlinxSerializer. Under a protobuf mapper encoder or decoder they go through
 * SourceCodeInfoMapper and its nested LocationMapper as raw bytes; under other formats they use
 * the plugin-generated serializers. The location list has no default, so an empty list must be
 * passed when there are no entries.
 */
package google.protobuf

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
@Serializable(with = SourceCodeInfo.KotlinxSerializer::class)
@SerialName("google.protobuf.SourceCodeInfo")
data class SourceCodeInfo(
    @ProtobufIndex(1)
    val location: List<Location>,
) {
    /**
     * path, span and leadingDetachedComments are required lists with no defaults. The leading and
     * trailing comments are nullable and default to null, and the field tags skip 5.
     */
    @KeepGeneratedSerializer
    @Serializable(with = Location.KotlinxSerializer::class)
    @SerialName("google.protobuf.SourceCodeInfo.Location")
    data class Location(
        @ProtobufIndex(1)
        val path: List<Int>,
        @ProtobufIndex(2)
        val span: List<Int>,
        @ProtobufIndex(3)
        val leadingComments: String? = null,
        @ProtobufIndex(4)
        val trailingComments: String? = null,
        @ProtobufIndex(6)
        val leadingDetachedComments: List<String>,
    ) {

        object KotlinxSerializer : KSerializer<Location> {
            private val delegator = generatedSerializer()
            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: Location) {
                // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
                if (encoder is ProtobufMapperEncoder) {
                    // Location bytes come from the LocationMapper nested inside
                    // SourceCodeInfoMapper, not from a top-level mapper.
                    encoder.encodeValue(SourceCodeInfoMapper.LocationMapper.serialize(value))
                    return
                }
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): Location {
                if (decoder is ProtobufMapperDecoder) {
                    return SourceCodeInfoMapper.LocationMapper.deserialize(decoder.decodeByteArray())
                }
                return delegator.deserialize(decoder)
            }
        }
    }

    object KotlinxSerializer : KSerializer<SourceCodeInfo> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SourceCodeInfo) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SourceCodeInfoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): SourceCodeInfo {
            if (decoder is ProtobufMapperDecoder) {
                return SourceCodeInfoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
