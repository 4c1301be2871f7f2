/*
 * Converts ServiceOptions between the Kotlin model and the protobuf-java message in both
 * directions. Each uninterpreted option is delegated to UninterpretedOptionMapper. A null
 * deprecated flag maps to an unset field, and the reverse also holds.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos.ServiceOptions as ServiceOptionsProto
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ServiceOptionsMapper : ProtobufTypeMapper<ServiceOptions, ServiceOptionsProto> {

    override val descriptor: Descriptors.Descriptor = ServiceOptionsProto.getDescriptor()
    override val parser: Parser<ServiceOptionsProto> = ServiceOptionsProto.parser()

    /**
     * An unset deprecated reads as null.
     */
    override fun convert(obj: ServiceOptionsProto) = google.protobuf.ServiceOptions(
        obj.deprecated.takeIf { obj.hasDeprecated() },
        obj.uninterpretedOptionList.map { UninterpretedOptionMapper.convert(it) }
    )

    override fun convert(obj: ServiceOptions) = ServiceOptionsProto.newBuilder().apply {

        // Skipping the setter on null keeps hasDeprecated() false, so an explicit false and an
        // absent flag stay distinct.
        obj.deprecated?.let() {
            deprecated = it
        }

        // An empty list adds nothing, and the order of the entries is kept.
        addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) })

    }.build()

}
