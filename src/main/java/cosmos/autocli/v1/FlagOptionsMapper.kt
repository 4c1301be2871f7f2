/*
 * Converts between the FlagOptions data class and the protobuf Options.FlagOptions message,
 * copying all seven fields by name in each direction.
 */
package cosmos.autocli.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object FlagOptionsMapper : ProtobufTypeMapper<FlagOptions, Options.FlagOptions> {

    override val descriptor: Descriptors.Descriptor = Options.FlagOptions.getDescriptor()
    override val parser: Parser<Options.FlagOptions> = Options.FlagOptions.parser()

    /**
     * Protobuf getters return empty strings and false for unset fields, so the data class gets
     * those defaults, not nulls.
     */
    override fun convert(obj: Options.FlagOptions) = FlagOptions(
        name = obj.name,
        shorthand = obj.shorthand,
        usage = obj.usage,
        defaultValue = obj.defaultValue,
        deprecated = obj.deprecated,
        shorthandDeprecated = obj.shorthandDeprecated,
        hidden = obj.hidden,
    )

    /**
     * Each call starts from a fresh builder, and each assignment goes through the builder's
     * setter.
     */
    override fun convert(obj: FlagOptions): Options.FlagOptions = Options.FlagOptions.newBuilder().apply {
        name = obj.name
        shorthand = obj.shorthand
        usage = obj.usage
        defaultValue = obj.defaultValue
        deprecated = obj.deprecated
        shorthandDeprecated = obj.shorthandDeprecated
        hidden = obj.hidden
    }.build()
}
