/*
 * Converts message options in both directions between the protobuf-java
 * DescriptorProtos.MessageOptions and the Kotlin MessageOptions type. Each optional flag is read
 * as null when the proto does not report it as present, and only non-null values are written back,
 * so presence survives a round trip. Each uninterpreted option goes through
 * UninterpretedOptionMapper one by one, in list order.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MessageOptionsMapper : ProtobufTypeMapper<MessageOptions, DescriptorProtos.MessageOptions> {

    /**
     * Schema of the proto message this mapper handles, taken from the generated class.
     */
    override val descriptor: Descriptors.Descriptor = DescriptorProtos.MessageOptions.getDescriptor()
    override val parser: Parser<DescriptorProtos.MessageOptions> = DescriptorProtos.MessageOptions.parser()

    /**
     * A flag set to false comes back as false, not null; converting back then calls
     * setDeprecated(false), so hasDeprecated() stays true.
     */
    override fun convert(obj: DescriptorProtos.MessageOptions): MessageOptions {
        // An unset flag reads as null, so it stays apart from an explicit false.
        return MessageOptions(
            messageSetWireFormat = obj.messageSetWireFormat.takeIf { obj.hasMessageSetWireFormat() },
            noStandardDescriptorAccessor = obj.noStandardDescriptorAccessor.takeIf { obj.hasNoStandardDescriptorAccessor() },
            deprecated = obj.deprecated.takeIf { obj.hasDeprecated() },
            mapEntry = obj.mapEntry.takeIf { obj.hasMapEntry() },
            deprecatedLegacyJsonFieldConflicts = obj.deprecatedLegacyJsonFieldConflicts.takeIf { obj.hasDeprecatedLegacyJsonFieldConflicts() },
            uninterpretedOption = obj.uninterpretedOptionList.map { UninterpretedOptionMapper.convert(it) }
        )
    }

    /**
     * Any null field leaves its builder field unset, so the built proto reports it as absent
     * rather than false.
     */
    override fun convert(obj: MessageOptions): DescriptorProtos.MessageOptions {
        val messageSetWireFormat = obj.messageSetWireFormat
        val noStandardDescriptorAccessor = obj.noStandardDescriptorAccessor
        val deprecated = obj.deprecated
        val mapEntry = obj.mapEntry
        val deprecatedLegacyJsonFieldConflicts = obj.deprecatedLegacyJsonFieldConflicts
        // The list is converted before the builder is created, keeping the order; an empty list
        // adds nothing.
        val uninterpretedOption = obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) }

        return DescriptorProtos.MessageOptions.newBuilder()
            .apply {
                if (messageSetWireFormat != null) setMessageSetWireFormat(messageSetWireFormat)
                if (noStandardDescriptorAccessor != null) setNoStandardDescriptorAccessor(noStandardDescriptorAccessor)
                if (deprecated != null) setDeprecated(deprecated)
                if (mapEntry != null) setMapEntry(mapEntry)
                if (deprecatedLegacyJsonFieldConflicts != null) setDeprecatedLegacyJsonFieldConflicts(deprecatedLegacyJsonFieldConflicts)
                // Appends to the builder's repeated field, which is empty on a fresh builder.
                addAllUninterpretedOption(uninterpretedOption)
            }
            .build()
    }

}
