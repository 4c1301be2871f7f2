/*
 * Holds the list of file descriptors returned by the reflection service and routes its kotlinx
 * serialization by format. Protobuf mapper encoders and decoders use FileDescriptorsResponseMapper
 * on raw bytes, while other formats use the generated serializer, which also supplies the
 * descriptor.
 */
package cosmos.reflection.v1

import google.protobuf.FileDescriptorProto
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
@Serializable(with = FileDescriptorsResponse.KotlinxSerializer::class)
@SerialName("cosmos.reflection.v1.FileDescriptorsResponse")
data class FileDescriptorsResponse(

    @ProtobufIndex(1)
    @SerialName("files")
    val files: List<FileDescriptorProto>,

) {

    object KotlinxSerializer : KSerializer<FileDescriptorsResponse> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: FileDescriptorsResponse) {
            // The mapper's output is written as a single value rather than field by field, so the
            // layout comes from the protobuf message.
            if (encoder is ProtobufMapperEncoder) encoder.encodeValue(FileDescriptorsResponseMapper.serialize(value))
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): FileDescriptorsResponse {
            if (decoder is ProtobufMapperDecoder) return FileDescriptorsResponseMapper.deserialize(decoder.decodeByteArray())
            else return delegator.deserialize(decoder)
        }

    }

}
