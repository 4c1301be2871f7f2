/*
 * Converts enum value options between the Kotlin EnumValueOptions class and the protobuf-java
 * DescriptorProtos.EnumValueOptions message, in both directions. Each uninterpreted option is
 * handed to UninterpretedOptionMapper. The descriptor and parser expose the message type's
 * metadata and parsing to the ProtobufTypeMapper interface.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EnumValueOptionsMapper : ProtobufTypeMapper<EnumValueOptions, DescriptorProtos.EnumValueOptions> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.EnumValueOptions.getDescriptor()
    override val parser: Parser<DescriptorProtos.EnumValueOptions> = DescriptorProtos.EnumValueOptions.parser()

    override fun convert(obj: DescriptorProtos.EnumValueOptions): EnumValueOptions {
        // An unset deprecated reads as null.
        return EnumValueOptions(
            deprecated = obj.deprecated.takeIf { obj.hasDeprecated() },
            uninterpretedOption = obj.uninterpretedOptionList.map { UninterpretedOptionMapper.convert(it) }
        )
    }

    override fun convert(obj: EnumValueOptions): DescriptorProtos.EnumValueOptions {
        return DescriptorProtos.EnumValueOptions.newBuilder()
            .apply {
                // A null deprecated leaves the builder field unset, so hasDeprecated() stays false
                // and converting back yields null again instead of false.
                obj.deprecated?.also { deprecated = it }
                addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) })
            }
            .build()
    }

}
