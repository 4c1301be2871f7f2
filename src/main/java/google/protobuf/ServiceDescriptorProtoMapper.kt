/*
 * Converts a service description between the Kotlin ServiceDescriptorProto model and the
 * protobuf-java message, in both directions. Each method and the options are handed to
 * MethodDescriptorProtoMapper and ServiceOptionsMapper, so the whole tree is mapped recursively.
 * Presence checks turn unset protobuf fields into nulls, and null Kotlin fields stay unset in the
 * builder.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos.ServiceDescriptorProto as ServiceDescriptorProtoProto
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ServiceDescriptorProtoMapper : ProtobufTypeMapper<ServiceDescriptorProto, ServiceDescriptorProtoProto> {

    override val descriptor: Descriptors.Descriptor = ServiceDescriptorProtoProto.getDescriptor()
    override val parser: Parser<ServiceDescriptorProtoProto> = ServiceDescriptorProtoProto.parser()

    /**
     * An unset name or options reads as null.
     */
    override fun convert(obj: ServiceDescriptorProtoProto) = google.protobuf.ServiceDescriptorProto(
        obj.name.takeIf { obj.hasName() },
        obj.methodList.map { MethodDescriptorProtoMapper.convert(it) },
        if (obj.hasOptions()) ServiceOptionsMapper.convert(obj.options) else null
    )

    override fun convert(obj: ServiceDescriptorProto) = ServiceDescriptorProtoProto.newBuilder().apply {

        // Setting name only when it is non-null leaves it unset, so hasName() stays false and the
        // reverse convert returns null again.
        obj.name?.let {
            name = it
        }

        addAllMethod(obj.method.map { MethodDescriptorProtoMapper.convert(it) })

        obj.options?.let {
            options = ServiceOptionsMapper.convert(it)
        }

    }.build()

}
