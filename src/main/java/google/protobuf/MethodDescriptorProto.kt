/*
 * Describes one service method by name, input and output type names, options and two streaming
 * flags. It serializes through MethodDescriptorProtoMapper for protobuf mapper encoders and
 * decoders, or through the plugin-generated serializer otherwise. The nested options value is a
 * MethodOptions, whose own serializer picks between the same two paths.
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
 * All six fields are optional with null defaults, so MethodDescriptorProto() with no arguments is
 * a valid, entirely unset description.
 */
@KeepGeneratedSerializer
@Serializable(with = MethodDescriptorProto.KotlinxSerializer::class)
@SerialName("google.protobuf.MethodDescriptorProto")
data class MethodDescriptorProto(
    @ProtobufIndex(1)
    val name: String? = null,
    @ProtobufIndex(2)
    val inputType: String? = null,
    @ProtobufIndex(3)
    val outputType: String? = null,
    @ProtobufIndex(4)
    val options: MethodOptions? = null,
    @ProtobufIndex(5)
    val clientStreaming: Boolean? = null,
    @ProtobufIndex(6)
    val serverStreaming: Boolean? = null,
) {

    object KotlinxSerializer : KSerializer<MethodDescriptorProto> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MethodDescriptorProto) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MethodDescriptorProtoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        /**
         * A protobuf mapper decoder yields the whole message as one byte array, which the mapper
         * parses. Any other decoder reads the fields one by one through the generated serializer.
         */
        override fun deserialize(decoder: Decoder): MethodDescriptorProto {
            if (decoder is ProtobufMapperDecoder) {
                return MethodDescriptorProtoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
