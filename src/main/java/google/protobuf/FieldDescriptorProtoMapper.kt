/*
 * Maps a protobuf field descriptor both ways between the generated Java message and a Kotlin
 * FieldDescriptorProto. Strings, numbers and booleans are copied as they are. The label and type
 * enums are matched by their wire number, and nested options go through FieldOptionsMapper.
 * Presence carries across in both directions: an unset field becomes null, and a null property
 * stays unset on the builder, so a round trip keeps which fields were set.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("FunctionName", "ClassName", "EnumEntryName", "DeprecatedCallableAddReplaceWith")
public object FieldDescriptorProtoMapper : ProtobufTypeMapper<FieldDescriptorProto, DescriptorProtos.FieldDescriptorProto> {
  /**
   * Descriptor of the Java message type this mapper handles, taken from the generated class.
   */
  public override val descriptor: Descriptors.Descriptor =
      DescriptorProtos.FieldDescriptorProto.getDescriptor()

  public override val parser: Parser<DescriptorProtos.FieldDescriptorProto> =
      DescriptorProtos.FieldDescriptorProto.parser()

  /**
   * A field whose has-check is false reads as null, so whether the source set it is kept.
   */
  public override fun convert(obj: DescriptorProtos.FieldDescriptorProto): FieldDescriptorProto {
    val name = obj.name.takeIf { obj.hasName() }
    // The getter alone reads 0 both when number is unset and when it is explicitly set to 0. Only
    // the explicit 0 passes hasNumber and survives as 0; the unset case becomes null.
    val number = obj.number.takeIf { obj.hasNumber() }
    // Enums cross between the two enum types by wire number, not by name or ordinal.
    val label = if (obj.hasLabel()) FieldDescriptorProto.Label.forNumber(obj.label.number) else null
    val type = if (obj.hasType()) FieldDescriptorProto.Type.forNumber(obj.type.number) else null
    val typeName = obj.typeName.takeIf { obj.hasTypeName() }
    val extendee = obj.extendee.takeIf { obj.hasExtendee() }
    val defaultValue = obj.defaultValue.takeIf { obj.hasDefaultValue() }
    val oneofIndex = obj.oneofIndex.takeIf { obj.hasOneofIndex() }
    val jsonName = obj.jsonName.takeIf { obj.hasJsonName() }
    val options = if (obj.hasOptions()) FieldOptionsMapper.convert(obj.options) else null
    val proto3Optional = obj.proto3Optional.takeIf { obj.hasProto3Optional() }
    return FieldDescriptorProto(
        name = name,
        number = number,
        label = label,
        type = type,
        typeName = typeName,
        extendee = extendee,
        defaultValue = defaultValue,
        oneofIndex = oneofIndex,
        jsonName = jsonName,
        options = options,
        proto3Optional = proto3Optional
    )
  }

  /**
   * Builds the Java message from the Kotlin value. Each null property is skipped, which leaves
   * that field's has-check false after build.
   */
  public override fun convert(obj: FieldDescriptorProto):
      DescriptorProtos.FieldDescriptorProto {
    val builder = DescriptorProtos.FieldDescriptorProto.newBuilder()
    obj.name?.let {
      builder.setName(it)
    }
    obj.number?.let {
      builder.setNumber(it)
    }
    obj.label?.let {
      builder.setLabel(DescriptorProtos.FieldDescriptorProto.Label.forNumber(it.number))
    }
    obj.type?.let {
      builder.setType(DescriptorProtos.FieldDescriptorProto.Type.forNumber(it.number))
    }
    obj.typeName?.let {
      builder.setTypeName(it)
    }
    obj.extendee?.let {
      builder.setExtendee(it)
    }
    obj.defaultValue?.let {
      builder.setDefaultValue(it)
    }
    obj.oneofIndex?.let {
      builder.setOneofIndex(it)
    }
    obj.jsonName?.let {
      builder.setJsonName(it)
    }
    obj.options?.let {
      builder.setOptions(FieldOptionsMapper.convert(it))
    }
    obj.proto3Optional?.let {
      builder.setProto3Optional(it)
    }
    return builder.build()
  }
}
