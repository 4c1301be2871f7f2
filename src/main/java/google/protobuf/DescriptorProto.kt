/*
 * Models a message descriptor with two nested range types, each with its own KotlinxSerializer
 * that switches between a mapper object nested in DescriptorProtoMapper and the plugin-generated
 * serializer. Scalar and message fields are nullable with a null default, meaning absent. Every
 * repeated field is a non-null list with no default, so callers must pass each list, empty if
 * unused. nestedType holds more DescriptorProto values, so the structure can nest to any depth and
 * serialization recurses through the same switch.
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
 * Declaration order does not follow the field numbers (field 2, extension 6, nestedType 3, options
 * 7 before reservedRange 9), so keep each ProtobufIndex with its property when reordering.
 */
@KeepGeneratedSerializer
@Serializable(with = DescriptorProto.KotlinxSerializer::class)
@SerialName("google.protobuf.DescriptorProto")
data class DescriptorProto(
    @ProtobufIndex(1)
    val name: String? = null,
    @ProtobufIndex(2)
    val field: List<FieldDescriptorProto>,
    @ProtobufIndex(6)
    val extension: List<FieldDescriptorProto>,
    @ProtobufIndex(3)
    val nestedType: List<DescriptorProto>,
    @ProtobufIndex(4)
    val enumType: List<EnumDescriptorProto>,
    @ProtobufIndex(5)
    val extensionRange: List<ExtensionRange>,
    @ProtobufIndex(8)
    val oneofDecl: List<OneofDescriptorProto>,
    @ProtobufIndex(7)
    val options: MessageOptions? = null,
    @ProtobufIndex(9)
    val reservedRange: List<ReservedRange>,
    @ProtobufIndex(10)
    val reservedName: List<String>,
) {
    /**
     * Both bounds default to null, meaning unset, and this class does not check them against each
     * other, so a value with start above end can be built.
     */
    @KeepGeneratedSerializer
    @Serializable(with = ExtensionRange.KotlinxSerializer::class)
    @SerialName("google.protobuf.DescriptorProto.ExtensionRange")
    data class ExtensionRange(
        @ProtobufIndex(1)
        val start: Int? = null,
        @ProtobufIndex(2)
        val end: Int? = null,
        @ProtobufIndex(3)
        val options: ExtensionRangeOptions? = null,
    ) {

        object KotlinxSerializer : KSerializer<ExtensionRange> {
            private val delegator = generatedSerializer()
            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: ExtensionRange) {
                // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
                if (encoder is ProtobufMapperEncoder) {
                    // Goes to ExtensionRangeMapper, which is nested in DescriptorProtoMapper just
                    // as this class is nested in DescriptorProto.
                    encoder.encodeValue(DescriptorProtoMapper.ExtensionRangeMapper.serialize(value))
                    return
                }
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): ExtensionRange {
                if (decoder is ProtobufMapperDecoder) {
                    return DescriptorProtoMapper.ExtensionRangeMapper.deserialize(decoder.decodeByteArray())
                }
                return delegator.deserialize(decoder)
            }
        }
    }
    /**
     * Same two optional bounds as ExtensionRange but without options; its serializer pairs with
     * DescriptorProtoMapper.ReservedRangeMapper.
     */
    @KeepGeneratedSerializer
    @Serializable(with = ReservedRange.KotlinxSerializer::class)
    @SerialName("google.protobuf.DescriptorProto.ReservedRange")
    data class ReservedRange(
        @ProtobufIndex(1)
        val start: Int? = null,
        @ProtobufIndex(2)
        val end: Int? = null,
    ) {

        object KotlinxSerializer : KSerializer<ReservedRange> {
            private val delegator = generatedSerializer()
            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: ReservedRange) {
                // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(DescriptorProtoMapper.ReservedRangeMapper.serialize(value))
                    return
                }
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): ReservedRange {
                if (decoder is ProtobufMapperDecoder) {
                    return DescriptorProtoMapper.ReservedRangeMapper.deserialize(decoder.decodeByteArray())
                }
                return delegator.deserialize(decoder)
            }
        }
    }

    object KotlinxSerializer : KSerializer<DescriptorProto> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DescriptorProto) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DescriptorProtoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DescriptorProto {
            if (decoder is ProtobufMapperDecoder) {
                // Returns the whole descriptor tree, nestedType levels included, from one byte
                // array.
                return DescriptorProtoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
