/*
 * Models a whole .proto file's descriptor, covering its dependencies, top-level messages, enums,
 * services, extensions, options and source info. Its KotlinxSerializer routes protobuf mapper
 * encoders and decoders through FileDescriptorProtoMapper and uses the generated serializer for
 * other formats.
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
 * The property `package` needs backticks because package is a Kotlin keyword. publicDependency and
 * weakDependency are lists of Int, and none of the seven repeated fields has a default, so each
 * must be passed.
 */
@KeepGeneratedSerializer
@Serializable(with = FileDescriptorProto.KotlinxSerializer::class)
@SerialName("google.protobuf.FileDescriptorProto")
data class FileDescriptorProto(
    @ProtobufIndex(1)
    val name: String? = null,
    @ProtobufIndex(2)
    val `package`: String? = null,
    @ProtobufIndex(3)
    val dependency: List<String>,
    @ProtobufIndex(10)
    val publicDependency: List<Int>,
    @ProtobufIndex(11)
    val weakDependency: List<Int>,
    @ProtobufIndex(4)
    val messageType: List<DescriptorProto>,
    @ProtobufIndex(5)
    val enumType: List<EnumDescriptorProto>,
    @ProtobufIndex(6)
    val service: List<ServiceDescriptorProto>,
    @ProtobufIndex(7)
    val extension: List<FieldDescriptorProto>,
    @ProtobufIndex(8)
    val options: FileOptions? = null,
    @ProtobufIndex(9)
    val sourceCodeInfo: SourceCodeInfo? = null,
    @ProtobufIndex(12)
    val syntax: String? = null,
    @ProtobufIndex(13)
    val edition: String? = null,
) {

    object KotlinxSerializer : KSerializer<FileDescriptorProto> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: FileDescriptorProto) {
            // Protobuf mapper encoders take the message's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(FileDescriptorProtoMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): FileDescriptorProto {
            if (decoder is ProtobufMapperDecoder) {
                // Returns the full file descriptor, message types and their nested types included,
                // from a single byte array.
                return FileDescriptorProtoMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
