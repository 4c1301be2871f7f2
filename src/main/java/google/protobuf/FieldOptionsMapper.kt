/*
 * Converts protobuf field options both ways between the generated Java FieldOptions message and a
 * Kotlin FieldOptions value. Optional flags and enums keep presence: unset becomes null, and null
 * is left unset. Enum options are matched by wire number. Uninterpreted options are converted one
 * by one through UninterpretedOptionMapper. FieldDescriptorProtoMapper calls into this mapper for
 * a field's options.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@Suppress("FunctionName", "ClassName", "EnumEntryName", "DeprecatedCallableAddReplaceWith")
public object FieldOptionsMapper : ProtobufTypeMapper<FieldOptions, DescriptorProtos.FieldOptions> {
  public override val descriptor: Descriptors.Descriptor =
      DescriptorProtos.FieldOptions.getDescriptor()

  public override val parser: Parser<DescriptorProtos.FieldOptions> =
      DescriptorProtos.FieldOptions.parser()

  /**
   * An option whose has-check is false reads as null.
   */
  public override fun convert(obj: DescriptorProtos.FieldOptions): FieldOptions {
    val ctype = if (obj.hasCtype()) FieldOptions.CType.forNumber(obj.ctype.number) else null
    // Reading packed alone gives false whether it was set to false or left unset. hasPacked splits
    // these two cases into false and null.
    val packed = obj.packed.takeIf { obj.hasPacked() }
    val jstype = if (obj.hasJstype()) FieldOptions.JSType.forNumber(obj.jstype.number) else null
    val lazy = obj.lazy.takeIf { obj.hasLazy() }
    val unverifiedLazy = obj.unverifiedLazy.takeIf { obj.hasUnverifiedLazy() }
    val deprecated = obj.deprecated.takeIf { obj.hasDeprecated() }
    val weak = obj.weak.takeIf { obj.hasWeak() }
    val debugRedact = obj.debugRedact.takeIf { obj.hasDebugRedact() }
    val retention = if (obj.hasRetention()) FieldOptions.OptionRetention.forNumber(obj.retention.number) else null
    val target = if (obj.hasTarget()) FieldOptions.OptionTargetType.forNumber(obj.target.number) else null
    // This repeated list has no has-check, so it is mapped every time. An empty list gives an
    // empty list, and element order is kept.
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
   * Null properties are skipped, so only options present on the Kotlin side are set on the
   * builder.
   */
  public override fun convert(obj: FieldOptions): DescriptorProtos.FieldOptions {
    val builder = DescriptorProtos.FieldOptions.newBuilder()
    obj.ctype?.let {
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
    // Added without a check, because an empty list adds nothing and a non-empty one is appended in
    // its original order.
    builder.addAllUninterpretedOption(
        obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) }
    )
    return builder.build()
  }
}
