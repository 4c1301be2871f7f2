/*
 * Converts between the Kotlin OneofDescriptorProto model and the protobuf-java DescriptorProtos
 * message in both directions, handing the nested options field to OneofOptionsMapper. Presence is
 * treated the same both ways: unset wire fields become null, and null model fields are left unset.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object OneofDescriptorProtoMapper :
    ProtobufTypeMapper<OneofDescriptorProto, DescriptorProtos.OneofDescriptorProto> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.OneofDescriptorProto.getDescriptor()

    override val parser: com.google.protobuf.Parser<DescriptorProtos.OneofDescriptorProto> =
        DescriptorProtos.OneofDescriptorProto.parser()

    /**
     * Name and options read as null when absent on the wire.
     */
    override fun convert(obj: DescriptorProtos.OneofDescriptorProto): OneofDescriptorProto {
        return OneofDescriptorProto(
            name = obj.name.takeIf { obj.hasName() },
            options = if (obj.hasOptions()) OneofOptionsMapper.convert(obj.options) else null
        )
    }

    override fun convert(obj: OneofDescriptorProto): DescriptorProtos.OneofDescriptorProto {
        return DescriptorProtos.OneofDescriptorProto.newBuilder()
            .apply {
                // Each setter runs only for a non-null value, so a null name or null options
                // leaves that field unset on the builder.
                obj.name?.let { name = it }
                obj.options?.let { options = OneofOptionsMapper.convert(it) }
            }.build()
    }

}
