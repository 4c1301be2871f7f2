/*
 * Converts a ValAddresses value to and from the protobuf Staking.ValAddresses message, copying the
 * address list in order; descriptor and parser supply the message schema and decoder.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValAddressesMapper : ProtobufTypeMapper<ValAddresses, Staking.ValAddresses> {
    override val descriptor: Descriptors.Descriptor
        get() = Staking.ValAddresses.getDescriptor()
    override val parser: Parser<Staking.ValAddresses>
        get() = Staking.ValAddresses.parser()

    override fun convert(obj: ValAddresses): Staking.ValAddresses {
        return Staking.ValAddresses
            .newBuilder()
            .also { builder ->
                builder.addAllAddresses(obj.addresses.map { it })
            }
            .build()
    }

    override fun convert(obj: Staking.ValAddresses): ValAddresses {
        return ValAddresses(
            addresses = obj.addressesList.map { it }
        )
    }
}
