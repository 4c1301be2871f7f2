/*
 * Holds the message-level protobuf options, each property tagged with its field number.
 * Serialization runs either through MessageOptionsMapper as raw message bytes or through the
 * plugin-generated serializer. The path is chosen only by whether the encoder or decoder passed in
 * is a protobuf mapper one.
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
 * The nullable flags default to null, so an absent field is not confused with false.
 * uninterpretedOption has no default and must be given, possibly as an empty list.
 */
@KeepGeneratedSerializer
@Serializable(with = MessageOptions.KotlinxSerializer::class)
@SerialName("google.protobuf.MessageOptions")
data class MessageOptions(
    @ProtobufIndex(1)
    val messageSetWireFormat: Boolean? = null,
    @ProtobufIndex(2)
    val noStandardDescriptorAccessor: Boolean? = null,
    @ProtobufIndex(3)
    val deprecated: Boolean? = null,
    @ProtobufIndex(7)
    val mapEntry: Boolean? = null,
    @ProtobufIndex(11)
    val deprecatedLegacyJsonFieldConflicts: Boolean? = null,
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption>,
) {

    object KotlinxSerializer : KSerializer<MessageOptions> {
        /**
         * generatedSerializer exists because of KeepGeneratedSerializer and returns the plugin's
         * field-by-field serializer. The custom serializer reuses it for its descriptor and for
         * every non-protobuf format.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MessageOptions) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MessageOptionsMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MessageOptions {
            if (decoder is ProtobufMapperDecoder) {
                return MessageOptionsMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
