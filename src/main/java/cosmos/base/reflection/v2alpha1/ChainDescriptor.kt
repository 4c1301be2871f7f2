/*
 * Holds a chain identifier as a serializable data class whose custom serializer picks its path by
 * the encoder or decoder type. A ProtobufMapperEncoder or ProtobufMapperDecoder hands the work to
 * ChainDescriptorMapper, and any other format falls back to the plugin-generated serializer that
 * KeepGeneratedSerializer keeps available.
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

@KeepGeneratedSerializer
@Serializable(ChainDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.ChainDescriptor")
data class ChainDescriptor(
    @ProtobufIndex(1)
    val id: String,
) {

    object KotlinxSerializer : KSerializer<ChainDescriptor> {

        /**
         * The generated serializer is kept as a delegate so that formats other than the protobuf
         * mapper still work, and its descriptor is shared.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ChainDescriptor) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ChainDescriptorMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ChainDescriptor {
            return if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array, which the mapper turns back into a
                // ChainDescriptor.
                ChainDescriptorMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
