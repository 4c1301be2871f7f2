/*
 * Models a field descriptor with two number-backed enums, Type and Label. Each enum entry carries
 * its protobuf number both in its constructor and in ProtobufIndex, and forNumber looks an entry
 * up by that number. The class's KotlinxSerializer sends protobuf mapper encoders and decoders to
 * FieldDescriptorProtoMapper and other formats to the generated serializer.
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
 * All eleven properties are nullable and default to null, so FieldDescriptorProto() with no
 * arguments is valid. Declaration order differs from the field numbers (extendee is 2, options 8,
 * proto3Optional 17).
 */
@KeepGeneratedSerializer
@Serializable(with = FieldDescriptorProto.KotlinxSerializer::class)
@SerialName("google.protobuf.FieldDescriptorProto")
data class FieldDescriptorProto(
    @ProtobufIndex(1)
    val name: String? = null,
    @ProtobufIndex(3)
    val number: Int? = null,
    @ProtobufIndex(4)
    val label: Label? = null,
    @ProtobufIndex(5)
    val type: Type? = null,
    @ProtobufIndex(6)
    val typeName: String? = null,
    @ProtobufIndex(2)
    val extendee: String? = null,
    @ProtobufIndex(7)
    val defaultValue: String? = null,
    @ProtobufIndex(9)
    val oneofIndex: Int? = null,
    @ProtobufIndex(10)
    val jsonName: String? = null,
    @ProtobufIndex(8)
    val options: FieldOptions? = null,
    @ProtobufIndex(17)
    val proto3Optional: Boolean? = null,
) {

    @Serializable
    @SerialName("google.protobuf.FieldDescriptorProto.Type")
    enum class Type(val number: Int) {
        @ProtobufIndex(1)
        TYPE_DOUBLE(1),
        @ProtobufIndex(2)
        TYPE_FLOAT(2),
        @ProtobufIndex(3)
        TYPE_INT64(3),
        @ProtobufIndex(4)
        TYPE_UINT64(4),
        @ProtobufIndex(5)
        TYPE_INT32(5),
        @ProtobufIndex(6)
        TYPE_FIXED64(6),
        @ProtobufIndex(7)
        TYPE_FIXED32(7),
        @ProtobufIndex(8)
        TYPE_BOOL(8),
        @ProtobufIndex(9)
        TYPE_STRING(9),
        @ProtobufIndex(10)
        TYPE_GROUP(10),
        @ProtobufIndex(11)
        TYPE_MESSAGE(11),
        @ProtobufIndex(12)
        TYPE_BYTES(12),
        @ProtobufIndex(13)
        TYPE_UINT32(13),
        @ProtobufIndex(14)
        TYPE_ENUM(14),
        @ProtobufIndex(15)
        TYPE_SFIXED32(15),
        @ProtobufIndex(16)
        TYPE_SFIXED64(16),
        @ProtobufIndex(17)
        TYPE_SINT32(17),
        @ProtobufIndex(18)
        TYPE_SINT64(18),
        /**
         * This semicolon ends the entry list and is required because a companion object follows.
         */
        ;

        companion object {
            /**
             * Scans entries for the first match, so forNumber(9) gives TYPE_STRING. A number with
             * no entry, such as 0 or 19, makes first throw NoSuchElementException.
             */
            fun forNumber(number: Int): Type = entries.first { it.number == number }
        }
    }

    @Serializable
    @SerialName("google.protobuf.FieldDescriptorProto.Label")
    enum class Label(val number: Int) {
        @ProtobufIndex(1)
        LABEL_OPTIONAL(1),
        @ProtobufIndex(2)
        LABEL_REQUIRED(2),
        @ProtobufIndex(3)
        LABEL_REPEATED(3),
        ;

        companion object {
            /**
             * Same lookup over three entries: forNumber(3) gives LABEL_REPEATED, and any number
             * outside 1 to 3 throws NoSuchElementException.
             */
            fun forNumber(number: Int): Label = entries.first { it.number == number }
        }
    }

    object KotlinxSerializer : KSerializer<FieldDescriptorProto> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: FieldDescriptorProto) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(FieldDescriptorProtoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): FieldDescriptorProto {
            if (decoder is ProtobufMapperDecoder) {
                return FieldDescriptorProtoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
