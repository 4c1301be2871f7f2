/*
 * Holds one command-line flag's settings as a serializable data class and picks the encoding path
 * by format: protobuf mapper encoders and decoders go through FlagOptionsMapper, and every other
 * format goes through the plugin-generated serializer.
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
@Serializable(with = FlagOptions.KotlinxSerializer::class)
@SerialName("cosmos.autocli.v1.FlagOptions")
data class FlagOptions(
    @ProtobufIndex(1)
    val name: String,
    @ProtobufIndex(2)
    val shorthand: String,
    @ProtobufIndex(3)
    val usage: String,
    @ProtobufIndex(4)
    val defaultValue: String,
    @ProtobufIndex(6)
    val deprecated: String,
    @ProtobufIndex(7)
    val shorthandDeprecated: String,
    @ProtobufIndex(8)
    val hidden: Boolean,
) {

    object KotlinxSerializer : KSerializer<FlagOptions> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: FlagOptions) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(FlagOptionsMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        /**
         * A mapper decoder yields the whole message as one byte array, which the mapper parses;
         * any other decoder reads fields through the generated serializer.
         */
        override fun deserialize(decoder: Decoder): FlagOptions {
            if (decoder is ProtobufMapperDecoder) {
                return FlagOptionsMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
