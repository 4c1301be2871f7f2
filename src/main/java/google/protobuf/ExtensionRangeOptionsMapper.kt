/*
 * Converts ExtensionRangeOptions between the Kotlin data class and the protobuf-java message. Its
 * single field, the uninterpreted options list, is mapped element by element through
 * UninterpretedOptionMapper in list order, so an empty list stays empty.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ExtensionRangeOptionsMapper : ProtobufTypeMapper<ExtensionRangeOptions, DescriptorProtos.ExtensionRangeOptions> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.ExtensionRangeOptions.getDescriptor()
    override val parser: Parser<DescriptorProtos.ExtensionRangeOptions> = DescriptorProtos.ExtensionRangeOptions.parser()

    override fun convert(obj: DescriptorProtos.ExtensionRangeOptions): ExtensionRangeOptions {
        return ExtensionRangeOptions(
            uninterpretedOption = obj.uninterpretedOptionList.map { UninterpretedOptionMapper.convert(it) }
        )
    }

    override fun convert(obj: ExtensionRangeOptions): DescriptorProtos.ExtensionRangeOptions {
        return DescriptorProtos.ExtensionRangeOptions.newBuilder()
            .apply {
                // addAll appends to the builder's list, and a fresh builder starts with an empty
                // list. The built message therefore holds exactly the mapped items; for example,
                // two Kotlin options give two messages.
                addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) })
            }
            .build()
    }

}
