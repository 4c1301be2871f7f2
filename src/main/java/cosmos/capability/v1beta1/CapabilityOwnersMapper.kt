/*
 * Converts CapabilityOwners to and from CapabilityOuterClass.CapabilityOwners. Each entry goes
 * through OwnerMapper, so this mapper depends on OwnerMapper for the element conversion.
 */
package cosmos.capability.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object CapabilityOwnersMapper : ProtobufTypeMapper<CapabilityOwners, CapabilityOuterClass.CapabilityOwners> {

    override val descriptor: Descriptors.Descriptor = CapabilityOuterClass.CapabilityOwners.getDescriptor()

    override val parser: Parser<CapabilityOuterClass.CapabilityOwners> = CapabilityOuterClass.CapabilityOwners.parser()

    /**
     * Entries keep their order, and an empty ownersList gives an empty owners list.
     */
    override fun convert(obj: CapabilityOuterClass.CapabilityOwners): CapabilityOwners {
        return CapabilityOwners(
            owners = obj.ownersList.map { OwnerMapper.convert(it) },
        )
    }

    override fun convert(obj: CapabilityOwners): CapabilityOuterClass.CapabilityOwners {
        return CapabilityOuterClass.CapabilityOwners.newBuilder().also {
            // addAllOwners appends to a fresh builder, so the protobuf list has the same count and
            // order as obj.owners.
            it.addAllOwners(obj.owners.map { OwnerMapper.convert(it) })
        }.build()
    }
}
