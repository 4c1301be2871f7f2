/*
 * Models the options attached to an enum descriptor. Protobuf mapper encoding goes through
 * EnumOptionsMapper, and the generated serializer handles other formats.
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
 * The three flags are nullable Booleans, so null (unset) is kept apart from an explicit false.
 * Field numbers jump from 6 to 999, and uninterpretedOption must be given, empty if none.
 */
@KeepGeneratedSerializer
@Serializable(with = EnumOptions.KotlinxSerializer::class)
@SerialName("google.protobuf.EnumOptions")
data class EnumOptions(
    @ProtobufIndex(2)
    val allowAlias: Boolean? = null,
    @ProtobufIndex(3)
    val deprecated: Boolean? = null,
    @ProtobufIndex(6)
    val deprecatedLegacyJsonFieldConflicts: Boolean? = null,
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption>,
) {

    object KotlinxSerializer : KSerializer<EnumOptions> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EnumOptions) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EnumOptionsMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): EnumOptions {
            if (decoder is ProtobufMapperDecoder) {
                // deserialize mirrors serialize: a mapper decoder supplies bytes for
                // EnumOptionsMapper, and any other decoder goes to the generated serializer.
                return EnumOptionsMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
