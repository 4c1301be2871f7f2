/*
 * Models the options of a field, four of them typed by nested enums that each keep their protobuf
 * number and a forNumber lookup. Every option is nullable with a null default, so an unset option
 * differs from one set to its first enum value or to false. The KotlinxSerializer sends protobuf
 * mapper encoders and decoders to FieldOptionsMapper and leaves other formats to the generated
 * serializer.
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
 * Only uninterpretedOption lacks a default and must be passed, empty if none. Field numbers are
 * not in declaration order; for example, jstype 6 comes before lazy 5 and unverifiedLazy 15.
 */
@KeepGeneratedSerializer
@Serializable(with = FieldOptions.KotlinxSerializer::class)
@SerialName("google.protobuf.FieldOptions")
data class FieldOptions(
    @ProtobufIndex(1)
    val ctype: CType? = null,
    @ProtobufIndex(2)
    val packed: Boolean? = null,
    @ProtobufIndex(6)
    val jstype: JSType? = null,
    @ProtobufIndex(5)
    val lazy: Boolean? = null,
    @ProtobufIndex(15)
    val unverifiedLazy: Boolean? = null,
    @ProtobufIndex(3)
    val deprecated: Boolean? = null,
    @ProtobufIndex(10)
    val weak: Boolean? = null,
    @ProtobufIndex(16)
    val debugRedact: Boolean? = null,
    @ProtobufIndex(17)
    val retention: OptionRetention? = null,
    @ProtobufIndex(18)
    val target: OptionTargetType? = null,
    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption>,
) {

    @Serializable
    @SerialName("google.protobuf.FieldOptions.CType")
    enum class CType(val number: Int) {
        @ProtobufIndex(0)
        STRING(0),
        @ProtobufIndex(1)
        CORD(1),
        @ProtobufIndex(2)
        STRING_PIECE(2),
        ;

        companion object {
            fun forNumber(number: Int): CType = entries.first { it.number == number }
        }
    }

    @Serializable
    @SerialName("google.protobuf.FieldOptions.JSType")
    enum class JSType(val number: Int) {
        @ProtobufIndex(0)
        JS_NORMAL(0),
        @ProtobufIndex(1)
        JS_STRING(1),
        @ProtobufIndex(2)
        JS_NUMBER(2),
        ;

        companion object {
            fun forNumber(number: Int): JSType = entries.first { it.number == number }
        }
    }

    @Serializable
    @SerialName("google.protobuf.FieldOptions.OptionRetention")
    enum class OptionRetention(val number: Int) {
        @ProtobufIndex(0)
        RETENTION_UNKNOWN(0),
        @ProtobufIndex(1)
        RETENTION_RUNTIME(1),
        @ProtobufIndex(2)
        RETENTION_SOURCE(2),
        ;

        companion object {
            fun forNumber(number: Int): OptionRetention = entries.first { it.number == number }
        }
    }

    @Serializable
    @SerialName("google.protobuf.FieldOptions.OptionTargetType")
    enum class OptionTargetType(val number: Int) {
        @ProtobufIndex(0)
        TARGET_TYPE_UNKNOWN(0),
        @ProtobufIndex(1)
        TARGET_TYPE_FILE(1),
        @ProtobufIndex(2)
        TARGET_TYPE_EXTENSION_RANGE(2),
        @ProtobufIndex(3)
        TARGET_TYPE_MESSAGE(3),
        @ProtobufIndex(4)
        TARGET_TYPE_FIELD(4),
        @ProtobufIndex(5)
        TARGET_TYPE_ONEOF(5),
        @ProtobufIndex(6)
        TARGET_TYPE_ENUM(6),
        @ProtobufIndex(7)
        TARGET_TYPE_ENUM_ENTRY(7),
        @ProtobufIndex(8)
        TARGET_TYPE_SERVICE(8),
        @ProtobufIndex(9)
        TARGET_TYPE_METHOD(9),
        ;

        companion object {
            /**
             * Linear scan over ten entries: forNumber(9) gives TARGET_TYPE_METHOD after checking
             * every earlier entry, and 10 throws NoSuchElementException.
             */
            fun forNumber(number: Int): OptionTargetType = entries.first { it.number == number }
        }
    }

    object KotlinxSerializer : KSerializer<FieldOptions> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: FieldOptions) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(FieldOptionsMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): FieldOptions {
            if (decoder is ProtobufMapperDecoder) {
                return FieldOptionsMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
