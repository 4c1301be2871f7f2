/*
 * Maps OneofOptions between the Kotlin model and the protobuf-java message. It converts each
 * uninterpreted option through UninterpretedOptionMapper and keeps list order in both directions.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object OneofOptionsMapper : ProtobufTypeMapper<OneofOptions, DescriptorProtos.OneofOptions> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.OneofOptions.getDescriptor()

    override val parser: com.google.protobuf.Parser<DescriptorProtos.OneofOptions> = DescriptorProtos.OneofOptions.parser()

    override fun convert(obj: DescriptorProtos.OneofOptions): OneofOptions {
        return OneofOptions(
            uninterpretedOption = obj.uninterpretedOptionList.map { UninterpretedOptionMapper.convert(it) }
        )
    }

    override fun convert(obj: OneofOptions): DescriptorProtos.OneofOptions {
        return DescriptorProtos.OneofOptions.newBuilder()
            .apply {
                // The model list is non-null, so there is no null case. An empty list adds nothing
                // and builds a message with no uninterpreted options.
                addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) })
            }.build()
    }

}
