/*
 * Copies the module and name strings field by field between the Kotlin Owner data class and the
 * protobuf CapabilityOuterClass.Owner message, in both directions.
 */
package cosmos.capability.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object OwnerMapper : ProtobufTypeMapper<Owner, CapabilityOuterClass.Owner> {

        override val descriptor: Descriptors.Descriptor = CapabilityOuterClass.Owner.getDescriptor()

        override val parser: Parser<CapabilityOuterClass.Owner> = CapabilityOuterClass.Owner.parser()

    override fun convert(obj: CapabilityOuterClass.Owner): Owner {
        return Owner(
            module = obj.module,
            name = obj.name,
        )
    }

    override fun convert(obj: Owner): CapabilityOuterClass.Owner {
        // Each field is set on a new builder, and build() then produces the finished message.
        return CapabilityOuterClass.Owner.newBuilder().also {
            it.module = obj.module
            it.name = obj.name
        }.build()
    }

}
