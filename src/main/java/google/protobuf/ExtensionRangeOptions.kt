/*
 * Defines the Kotlin form of the ExtensionRangeOptions message, whose only field is the
 * uninterpreted options list at field number 999, together with a custom kotlinx serializer. The
 * serializer checks the encoder or decoder it receives. Protobuf mapper encoders and decoders go
 * through ExtensionRangeOptionsMapper, and the decoder reads the message as a byte array. Any
 * other format falls back to the plugin-generated serializer.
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
@Serializable(with = ExtensionRangeOptions.KotlinxSerializer::class)
@SerialName("google.protobuf.ExtensionRangeOptions")
data class ExtensionRangeOptions(
    @ProtobufIndex(999)
    val uninterpretedOption: kotlin.collections.List<google.protobuf.UninterpretedOption>
) {

    object KotlinxSerializer : KSerializer<ExtensionRangeOptions> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ExtensionRangeOptions) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ExtensionRangeOptionsMapper.serialize(value))
                // Returning here stops the value from also being written by the generated
                // serializer.
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ExtensionRangeOptions {
            if (decoder is ProtobufMapperDecoder) {
                return ExtensionRangeOptionsMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }

}
