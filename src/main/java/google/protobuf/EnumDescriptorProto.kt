/*
 * Models an enum descriptor with a nested reserved-range type. Both classes have a
 * KotlinxSerializer that sends protobuf mapper encoders and decoders to EnumDescriptorProtoMapper
 * or its nested EnumReservedRangeMapper, and everything else to the plugin-generated serializer.
 * Optional fields default to null, meaning absent, and the value, reservedRange and reservedName
 * lists must always be supplied.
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
 * Unlike the message descriptor, the field numbers here run 1 to 5 in declaration order.
 * reservedRange uses the nested EnumReservedRange type rather than DescriptorProto's
 * ReservedRange.
 */
@KeepGeneratedSerializer
@Serializable(with = EnumDescriptorProto.KotlinxSerializer::class)
@SerialName("google.protobuf.EnumDescriptorProto")
data class EnumDescriptorProto(
    @ProtobufIndex(1)
    val name: String? = null,
    @ProtobufIndex(2)
    val value: List<EnumValueDescriptorProto>,
    @ProtobufIndex(3)
    val options: EnumOptions? = null,
    @ProtobufIndex(4)
    val reservedRange: List<EnumReservedRange>,
    @ProtobufIndex(5)
    val reservedName: List<String>,
) {
    /**
     * Has the same shape as DescriptorProto.ReservedRange but a different SerialName and mapper,
     * so the two types cannot stand in for each other in a list.
     */
    @KeepGeneratedSerializer
    @Serializable(with = EnumReservedRange.KotlinxSerializer::class)
    @SerialName("google.protobuf.EnumDescriptorProto.EnumReservedRange")
    data class EnumReservedRange(
        @ProtobufIndex(1)
        val start: Int? = null,
        @ProtobufIndex(2)
        val end: Int? = null,
    ) {

        object KotlinxSerializer : KSerializer<EnumReservedRange> {
            private val delegator = generatedSerializer()
            override val descriptor: SerialDescriptor = delegator.descriptor

            override fun serialize(encoder: Encoder, value: EnumReservedRange) {
                // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
                if (encoder is ProtobufMapperEncoder) {
                    encoder.encodeValue(EnumDescriptorProtoMapper.EnumReservedRangeMapper.serialize(value))
                    return
                }
                delegator.serialize(encoder, value)
            }

            override fun deserialize(decoder: Decoder): EnumReservedRange {
                if (decoder is ProtobufMapperDecoder) {
                    // Reads a single reserved range from its own bytes through the mapper nested
                    // in EnumDescriptorProtoMapper.
                    return EnumDescriptorProtoMapper.EnumReservedRangeMapper.deserialize(decoder.decodeByteArray())
                }
                return delegator.deserialize(decoder)
            }
        }
    }

    object KotlinxSerializer : KSerializer<EnumDescriptorProto> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EnumDescriptorProto) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EnumDescriptorProtoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): EnumDescriptorProto {
            if (decoder is ProtobufMapperDecoder) {
                // Gives back the enum descriptor, with its value list and ranges rebuilt from one
                // byte array.
                return EnumDescriptorProtoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
