/*
 * Converts a set of file descriptors between the Kotlin FileDescriptorSet model and
 * protobuf-java's DescriptorProtos.FileDescriptorSet in both directions, handing each file entry
 * to FileDescriptorProtoMapper and keeping list order.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object FileDescriptorSetMapper : ProtobufTypeMapper<FileDescriptorSet, DescriptorProtos.FileDescriptorSet> {
    
    override val descriptor: Descriptors.Descriptor = DescriptorProtos.FileDescriptorSet.getDescriptor()
    override val parser: Parser<DescriptorProtos.FileDescriptorSet> = DescriptorProtos.FileDescriptorSet.parser()

    override fun convert(obj: DescriptorProtos.FileDescriptorSet): FileDescriptorSet {
        // Only the file list is copied, and an empty list yields a set with no files.
        val file = obj.fileList.map { FileDescriptorProtoMapper.convert(it) }
        return FileDescriptorSet(
                file = file
        )
    }

    override fun convert(obj: FileDescriptorSet): DescriptorProtos.FileDescriptorSet {
        val builder = DescriptorProtos.FileDescriptorSet.newBuilder()
        // addAllFile appends in list order, so the file at index 2 in the model lands at index 2
        // in the message.
        builder.addAllFile(obj.file.map { FileDescriptorProtoMapper.convert(it) })
        return builder.build()
    }

}
