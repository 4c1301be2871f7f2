/*
 * Converts an HttpRule between the Kotlin model and the protobuf com.google.api.HttpRule message,
 * in both directions. Scalar fields are copied as they are. Additional bindings go back through
 * this same mapper recursively. The pattern oneof is mapped case by case, and the custom pattern
 * is passed to CustomHttpPatternMapper.
 */
package google.api

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object HttpRuleMapper : ProtobufTypeMapper<HttpRule, com.google.api.HttpRule> {

  override val descriptor: Descriptors.Descriptor = com.google.api.HttpRule.getDescriptor()
  override val parser: Parser<com.google.api.HttpRule> = com.google.api.HttpRule.parser()

  /**
   * A message with no pattern set has case number 0, which falls to the else branch and throws, so
   * conversion fails.
   */
  override fun convert(obj: com.google.api.HttpRule): HttpRule {
    return obj.run {
      HttpRule(
        selector = selector,
        body = body,
        responseBody = responseBody,
        additionalBindings = additionalBindingsList.map(HttpRuleMapper::convert),
        // Keys are the field numbers of the "pattern" oneof members
        pattern = when (patternCase.number) {
          2 -> HttpRule.PatternOneOf.Get(get)
          3 -> HttpRule.PatternOneOf.Put(put)
          4 -> HttpRule.PatternOneOf.Post(post)
          5 -> HttpRule.PatternOneOf.Delete(delete)
          6 -> HttpRule.PatternOneOf.Patch(patch)
          // The custom pattern is a nested message, so it needs its own mapper rather than a
          // direct copy.
          8 -> HttpRule.PatternOneOf.Custom(CustomHttpPatternMapper.convert(obj.custom))
          else -> throw NoSuchElementException("Key ${patternCase.number} is missing in the map.")
        },
      )
    }
  }

  override fun convert(obj: HttpRule): com.google.api.HttpRule {
    return com.google.api.HttpRule.newBuilder().also { builder ->
      builder.selector = obj.selector
      builder.body = obj.body
      builder.responseBody = obj.responseBody
      // Nested bindings are built before this builder, so each inner rule is complete when added.
      builder.addAllAdditionalBindings(obj.additionalBindings.map(HttpRuleMapper::convert))
      // Each setter selects one oneof member, so the built message carries only the model's single
      // pattern.
      when (obj.pattern) {
        is HttpRule.PatternOneOf.Get -> builder.setGet(obj.pattern.actual)
        is HttpRule.PatternOneOf.Put -> builder.setPut(obj.pattern.actual)
        is HttpRule.PatternOneOf.Post -> builder.setPost(obj.pattern.actual)
        is HttpRule.PatternOneOf.Delete -> builder.setDelete(obj.pattern.actual)
        is HttpRule.PatternOneOf.Patch -> builder.setPatch(obj.pattern.actual)
        is HttpRule.PatternOneOf.Custom -> builder.setCustom(CustomHttpPatternMapper.convert(obj.pattern.actual))
      }
    }.build()
  }
}
