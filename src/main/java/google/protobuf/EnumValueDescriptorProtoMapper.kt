/*
 * Converts enum value descriptors both ways between the protobuf-java message and the Kotlin data
 * class. Reading turns each unset field into null and builds nested options through
 * EnumValueOptionsMapper. Writing sets only the non-null fields on a fresh builder.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EnumValueDescriptorProtoMapper:
    ProtobufTypeMapper<EnumValueDescriptorProto, DescriptorProtos.EnumValueDescriptorProto> {

    override val descriptor: Descriptors.Descriptor get() = DescriptorProtos.EnumValueDescriptorProto.getDescriptor()

    override val parser: Parser<DescriptorProtos.EnumValueDescriptorProto> get() = DescriptorProtos.EnumValueDescriptorProto.parser()

    /**
     * An unset number reads back as 0, so the hasNumber check is what turns it into null instead
     * of a real 0.
     */
    override fun convert(obj: DescriptorProtos.EnumValueDescriptorProto): EnumValueDescriptorProto = EnumValueDescriptorProto(
        name = obj.name.takeIf { obj.hasName() },
        number = obj.number.takeIf { obj.hasNumber() },
        options = if (obj.hasOptions()) EnumValueOptionsMapper.convert(obj.options) else null,
    )

    override fun convert(obj: EnumValueDescriptorProto): DescriptorProtos.EnumValueDescriptorProto {
        val builder = DescriptorProtos.EnumValueDescriptorProto.newBuilder()

        obj.name?.let { builder.setName(it) }
        obj.number?.let { builder.setNumber(it) }
        // Options are converted only when present, so a null leaves hasOptions() false in the
        // built message.
        obj.options?.let { builder.setOptions(EnumValueOptionsMapper.convert(it)) }

        return builder.build()
    }
}
