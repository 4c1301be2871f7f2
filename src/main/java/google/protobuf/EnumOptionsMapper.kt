/*
 * Converts enum options both ways between protobuf-java's DescriptorProtos.EnumOptions message and
 * the Kotlin EnumOptions data class. Reading turns each flag the message does not mark as present
 * into null and passes every uninterpreted option through UninterpretedOptionMapper. Writing sets
 * only the non-null flags, so a flag's absence survives a round trip.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EnumOptionsMapper: ProtobufTypeMapper<EnumOptions, DescriptorProtos.EnumOptions> {

    override val descriptor: Descriptors.Descriptor get() = DescriptorProtos.EnumOptions.getDescriptor()

    override val parser: Parser<DescriptorProtos.EnumOptions> get() = DescriptorProtos.EnumOptions.parser()

    /**
     * Unset flags come back as null from this direction.
     */
    override fun convert(obj: DescriptorProtos.EnumOptions): EnumOptions = EnumOptions(
        allowAlias = obj.allowAlias.takeIf { obj.hasAllowAlias() },
        deprecated = obj.deprecated.takeIf { obj.hasDeprecated() },
        deprecatedLegacyJsonFieldConflicts = obj.deprecatedLegacyJsonFieldConflicts.takeIf { obj.hasDeprecatedLegacyJsonFieldConflicts() },
        uninterpretedOption = obj.uninterpretedOptionList.map { UninterpretedOptionMapper.convert(it) },
    )

    /**
     * Null flags are skipped, so the built message reports hasX() false for them; for example
     * allowAlias = null and deprecated = false gives a message where only deprecated is present.
     */
    override fun convert(obj: EnumOptions): DescriptorProtos.EnumOptions {
        val builder = DescriptorProtos.EnumOptions.newBuilder()

        obj.allowAlias?.let { builder.setAllowAlias(it) }
        obj.deprecated?.let { builder.setDeprecated(it) }
        obj.deprecatedLegacyJsonFieldConflicts?.let { builder.setDeprecatedLegacyJsonFieldConflicts(it) }
        // The list is added even when empty, which simply leaves the repeated field with no
        // entries.
        builder.addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) })

        return builder.build()
    }
}
