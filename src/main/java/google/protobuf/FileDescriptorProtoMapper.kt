/*
 * Converts a file descriptor between the Kotlin FileDescriptorProto data class and the
 * protobuf-java DescriptorProtos.FileDescriptorProto in both directions. Scalar fields are copied
 * directly, while nested messages are handed to the matching per-type mappers, so converting a
 * file recurses through its messages, enums, services, extensions, options and source info.
 * Optional fields become null when unset, and null becomes an unset field going back.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object FileDescriptorProtoMapper : ProtobufTypeMapper<FileDescriptorProto, DescriptorProtos.FileDescriptorProto> {
    /**
     * Both values come straight from the protobuf-java generated class, so the schema and wire
     * parser are those of the standard descriptor message.
     */
    override val descriptor: Descriptors.Descriptor = DescriptorProtos.FileDescriptorProto.getDescriptor()
    override val parser: Parser<DescriptorProtos.FileDescriptorProto> = DescriptorProtos.FileDescriptorProto.parser()

    /**
     * A field whose has-check is false reads as null, so unset stays unset after a round trip.
     */
    override fun convert(obj: DescriptorProtos.FileDescriptorProto): FileDescriptorProto {
        val name = obj.name.takeIf { obj.hasName() }
        val `package` = obj.`package`.takeIf { obj.hasPackage() }
        // The three dependency lists are copied into new lists; an empty repeated field yields an
        // empty list, never null.
        val dependency = obj.dependencyList.map { it }
        val publicDependency = obj.publicDependencyList.map { it }
        val weakDependency = obj.weakDependencyList.map { it }
        // Each nested element goes through its own mapper, so conversion walks the whole
        // descriptor tree, and the list order is kept.
        val messageType: List<DescriptorProto> = obj.messageTypeList.map { DescriptorProtoMapper.convert(it) }
        val enumType: List<EnumDescriptorProto> = obj.enumTypeList.map { EnumDescriptorProtoMapper.convert(it) }
        val service: List<ServiceDescriptorProto> = obj.serviceList.map { ServiceDescriptorProtoMapper.convert(it) }
        val extension: List<FieldDescriptorProto> = obj.extensionList.map { FieldDescriptorProtoMapper.convert(it) }
        // The has-check is needed because the protobuf-java getter returns a default instance when
        // the field is unset, which would otherwise turn an absent value into an empty one.
        val options = if (obj.hasOptions()) FileOptionsMapper.convert(obj.options) else null
        val sourceCodeInfo = if (obj.hasSourceCodeInfo()) SourceCodeInfoMapper.convert(obj.sourceCodeInfo) else null
        val syntax = obj.syntax.takeIf { obj.hasSyntax() }
        val edition = obj.edition.takeIf { obj.hasEdition() }
        return FileDescriptorProto(name, `package`, dependency, publicDependency, weakDependency, messageType, enumType, service, extension, options, sourceCodeInfo, syntax, edition)
    }

    /**
     * A null field skips its setter, so the built message reports that field as unset.
     */
    override fun convert(obj: FileDescriptorProto): DescriptorProtos.FileDescriptorProto {
        val builder = DescriptorProtos.FileDescriptorProto.newBuilder()
        obj.name?.let { builder.setName(it) }
        obj.`package`?.let { builder.`package` = it }
        // The builder is fresh, so addAll fills each repeated field in the same order as the
        // source list.
        builder.addAllDependency(obj.dependency.map { it })
        builder.addAllPublicDependency(obj.publicDependency.map { it })
        builder.addAllWeakDependency(obj.weakDependency.map { it })
        builder.addAllMessageType(obj.messageType.map { DescriptorProtoMapper.convert(it) })
        builder.addAllEnumType(obj.enumType.map { EnumDescriptorProtoMapper.convert(it) })
        builder.addAllService(obj.service.map { ServiceDescriptorProtoMapper.convert(it) })
        builder.addAllExtension(obj.extension.map { FieldDescriptorProtoMapper.convert(it) })
        obj.options?.let { builder.setOptions(FileOptionsMapper.convert(it)) }
        obj.sourceCodeInfo?.let { builder.setSourceCodeInfo(SourceCodeInfoMapper.convert(it)) }
        obj.syntax?.let { builder.syntax = it }
        obj.edition?.let { builder.edition = it }
        // build() produces an immutable message that holds everything added to the builder above.
        return builder.build()
    }
}
