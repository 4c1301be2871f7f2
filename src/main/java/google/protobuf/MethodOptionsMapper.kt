/*
 * Converts between the Kotlin MethodOptions and protobuf-java's DescriptorProtos.MethodOptions in
 * both directions, and exposes the Java message's descriptor and parser. Field presence is carried
 * across explicitly: unset Java fields become null, and null Kotlin fields are left unset on the
 * builder.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MethodOptionsMapper : ProtobufTypeMapper<MethodOptions, DescriptorProtos.MethodOptions> {

    override val descriptor: Descriptors.Descriptor = DescriptorProtos.MethodOptions.getDescriptor()
    override val parser: Parser<DescriptorProtos.MethodOptions> = DescriptorProtos.MethodOptions.parser()

    /**
     * hasDeprecated guards the getter, which returns false when the field is unset, so an absent
     * flag maps to null rather than false. The idempotency level crosses by number, for example
     * NO_SIDE_EFFECTS as 1.
     */
    override fun convert(obj: DescriptorProtos.MethodOptions): MethodOptions = MethodOptions(
        deprecated = obj.deprecated.takeIf { obj.hasDeprecated() },
        idempotencyLevel = if (obj.hasIdempotencyLevel()) MethodOptions.IdempotencyLevel.forNumber(obj.idempotencyLevel.number) else null,
        uninterpretedOption = obj.uninterpretedOptionList.map { UninterpretedOptionMapper.convert(it) },
    )

    override fun convert(obj: MethodOptions): DescriptorProtos.MethodOptions {
        val builder = DescriptorProtos.MethodOptions.newBuilder()
        obj.deprecated?.let { builder.setDeprecated(it) }
        obj.idempotencyLevel?.let {
            builder.setIdempotencyLevel(DescriptorProtos.MethodOptions.IdempotencyLevel.forNumber(it.number))
        }
        builder.addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) })
        return builder.build()
    }
}
