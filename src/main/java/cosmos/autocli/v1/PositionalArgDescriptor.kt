/*
 * Describes one positional argument by the proto field it fills and whether it takes varargs, and
 * picks the encoding path by format: protobuf mapper encoders and decoders use
 * PositionalArgDescriptorMapper, and all other formats use the generated serializer.
 */
package cosmos.autocli.v1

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
@Serializable(with = PositionalArgDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.autocli.v1.PositionalArgDescriptor")
data class PositionalArgDescriptor(
    @ProtobufIndex(1)
    val protoField: String,
    @ProtobufIndex(2)
    val varargs: Boolean,
) {

    /**
     * Both methods branch on the encoder or decoder type, so the same class is written differently
     * depending on the format in use.
     */
    object KotlinxSerializer : KSerializer<PositionalArgDescriptor> {

        private val delegator = generatedSerializer()

        /**
         * Reuses the generated descriptor, so formats see the same two-field structure whichever
         * path runs.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PositionalArgDescriptor) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PositionalArgDescriptorMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): PositionalArgDescriptor {
            // The mapper decoder hands over one byte array for the whole message, which the mapper
            // parses.
            if (decoder is ProtobufMapperDecoder) {
                return PositionalArgDescriptorMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
