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
     * Protobuf getters return field defaults for unset fields, so name and options come back
     * non-null here even when absent on the wire.
     */
    override fun convert(obj: DescriptorProtos.OneofDescriptorProto): OneofDescriptorProto {
        return OneofDescriptorProto(
            name = obj.name,
            options = OneofOptionsMapper.convert(obj.options)
        )
    }

    override fun convert(obj: OneofDescriptorProto): DescriptorProtos.OneofDescriptorProto {
        return DescriptorProtos.OneofDescriptorProto.newBuilder()
            .apply {
                // Null fields are left unset on the builder instead of being written as defaults.
                obj.name?.let { name = it }
                obj.options?.let { options = OneofOptionsMapper.convert(it) }
            }.build()
    }

}
