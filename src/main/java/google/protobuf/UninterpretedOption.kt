/*
 * Models an option whose value is kept uninterpreted: a name split into NamePart entries plus
 * several optional value fields of different types. Both UninterpretedOption and NamePart carry a
 * custom serializer. Under a protobuf mapper encoder or decoder, that serializer converts through
 * UninterpretedOptionMapper or its nested NamePartMapper as raw message bytes; otherwise it defers
 * to the plugin-generated serializer.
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

/**
 * Only name is required, and its tag starts at 2. Every value field is nullable with a null
 * default. positiveIntValue is unsigned while negativeIntValue is signed, and stringValue holds
 * raw bytes rather than text.
 */
@KeepGeneratedSerializer
@Serializable(with = UninterpretedOption.KotlinxSerializer::class)
@SerialName("google.protobuf.UninterpretedOption")
data class UninterpretedOption(
    @ProtobufIndex(2)
    val name: List<NamePart>,
    @ProtobufIndex(3)
    val identifierValue: String? = null,
    @ProtobufIndex(4)
    val positiveIntValue: ULong? = null,
    @ProtobufIndex(5)
    val negativeIntValue: Long? = null,
    @ProtobufIndex(6)
    val doubleValue: Double? = null,
    @ProtobufIndex(7)
    val stringValue: ByteArray? = null,
    @ProtobufIndex(8)
    val aggregateValue: String? = null,
) {
    /**
     * Unlike the outer message, both fields here are required with no defaults, so every name part
     * must state its text and whether it is an extension.
     */
    @KeepGeneratedSerializer
    @Serializable(with = NamePart.KotlinxSerializer::class)
    @SerialName("google.protobuf.UninterpretedOption.NamePart")
    data class NamePart(
        @ProtobufIndex(1)
        val namePart: String,
        @ProtobufIndex(2)
        val isExtension: Boolean,
    ) {

        object KotlinxSerializer : KSerializer<NamePart> {
            /**
             * Declared first so that descriptor, which reads it during object initialization,
             * never sees it unset.
             */
            private val delegator = generatedSerializer()
            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: NamePart) {
                // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(UninterpretedOptionMapper.NamePartMapper.serialize(value))
                    return
                }
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): NamePart {
                if (decoder is ProtobufMapperDecoder) {
                    return UninterpretedOptionMapper.NamePartMapper.deserialize(decoder.decodeByteArray())
                }
                return delegator.deserialize(decoder)
            }
        }
    }

    object KotlinxSerializer : KSerializer<UninterpretedOption> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: UninterpretedOption) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(UninterpretedOptionMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): UninterpretedOption {
            if (decoder is ProtobufMapperDecoder) {
                return UninterpretedOptionMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
