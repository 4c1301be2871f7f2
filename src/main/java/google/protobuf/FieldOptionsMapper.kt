package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Converts field options between this Kotlin model and the protobuf-java message, copying each
 * option on its own.
 */
@Suppress("FunctionName", "ClassName", "EnumEntryName", "DeprecatedCallableAddReplaceWith")
public object FieldOptionsMapper : ProtobufTypeMapper<FieldOptions, DescriptorProtos.FieldOptions> {
  public override val descriptor: Descriptors.Descriptor =
      DescriptorProtos.FieldOptions.getDescriptor()

  public override val parser: Parser<DescriptorProtos.FieldOptions> =
      DescriptorProtos.FieldOptions.parser()

  /**
   * Unset options read back as their defaults, so the four enums and every flag always carry a
   * value, even when the source never set them.
   */
  public override fun convert(obj: DescriptorProtos.FieldOptions): FieldOptions {
    val ctype = FieldOptions.CType.forNumber(obj.ctype.number)
    val packed = obj.packed
    val jstype = FieldOptions.JSType.forNumber(obj.jstype.number)
    val lazy = obj.lazy
    val unverifiedLazy = obj.unverifiedLazy
    val deprecated = obj.deprecated
    val weak = obj.weak
    val debugRedact = obj.debugRedact
    val retention = FieldOptions.OptionRetention.forNumber(obj.retention.number)
    val target = FieldOptions.OptionTargetType.forNumber(obj.target.number)
    // List order is kept; an empty list maps to an empty list.
    val uninterpretedOption = obj.uninterpretedOptionList.map {
        UninterpretedOptionMapper.convert(it)
    }
    return FieldOptions(
        ctype = ctype,
        packed = packed,
        jstype = jstype,
        lazy = lazy,
        unverifiedLazy = unverifiedLazy,
        deprecated = deprecated,
        weak = weak,
        debugRedact = debugRedact,
        retention = retention,
        target = target,
        uninterpretedOption = uninterpretedOption
    )
  }

  /**
   * Null properties are skipped and stay unset in the built message.
   */
  public override fun convert(obj: FieldOptions): DescriptorProtos.FieldOptions {
    val builder = DescriptorProtos.FieldOptions.newBuilder()
    obj.ctype?.let {
      // forNumber returns null for a number with no Java constant, and the setter then throws
      // NullPointerException.
      builder.setCtype(DescriptorProtos.FieldOptions.CType.forNumber(it.number))
    }
    obj.packed?.let {
      builder.setPacked(it)
    }
    obj.jstype?.let {
      builder.setJstype(DescriptorProtos.FieldOptions.JSType.forNumber(it.number))
    }
    obj.lazy?.let {
      builder.setLazy(it)
    }
    obj.unverifiedLazy?.let {
      builder.setUnverifiedLazy(it)
    }
    obj.deprecated?.let {
      builder.setDeprecated(it)
    }
    obj.weak?.let {
      builder.setWeak(it)
    }
    obj.debugRedact?.let {
      builder.setDebugRedact(it)
    }
    obj.retention?.let {
      builder.setRetention(DescriptorProtos.FieldOptions.OptionRetention.forNumber(it.number))
    }
    obj.target?.let {
      builder.setTarget(DescriptorProtos.FieldOptions.OptionTargetType.forNumber(it.number))
    }
    // Called even for an empty list, which adds nothing; element order is kept.
    builder.addAllUninterpretedOption(
        obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) }
    )
    return builder.build()
  }
}
