/*
 * Converts the reflection response to and from its protobuf message by mapping each file
 * descriptor through FileDescriptorProtoMapper, keeping list order in both directions.
 */
package cosmos.reflection.v1

import com.google.protobuf.Descriptors.Descriptor
import com.google.protobuf.Parser
import google.protobuf.FileDescriptorProtoMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object FileDescriptorsResponseMapper : ProtobufTypeMapper<FileDescriptorsResponse, Reflection.FileDescriptorsResponse> {

    override val descriptor: Descriptor = Reflection.FileDescriptorsResponse.getDescriptor()
    override val parser: Parser<Reflection.FileDescriptorsResponse> = Reflection.FileDescriptorsResponse.parser()

    override fun convert(obj: Reflection.FileDescriptorsResponse): FileDescriptorsResponse {
        return FileDescriptorsResponse(
            files = obj.filesList.map { obj -> FileDescriptorProtoMapper.convert(obj) },
        )
    }

    override fun convert(obj: FileDescriptorsResponse): Reflection.FileDescriptorsResponse {
        return Reflection.FileDescriptorsResponse.newBuilder().apply {
            addAllFiles(obj.files.map { obj -> FileDescriptorProtoMapper.convert(obj) })
        }.build()
    }

}
