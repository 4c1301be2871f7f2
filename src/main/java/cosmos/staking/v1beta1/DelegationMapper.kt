/*
 * Copies a Delegation's delegator address, validator address and shares field by field between the
 * Kotlin data class and the generated protobuf message, in both directions.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DelegationMapper : ProtobufTypeMapper<Delegation, Staking.Delegation> {

    override val descriptor: Descriptors.Descriptor = Staking.Delegation.getDescriptor()
    override val parser: Parser<Staking.Delegation> = Staking.Delegation.parser()

    override fun convert(obj: Staking.Delegation): Delegation {
        return Delegation(
            delegatorAddress = obj.delegatorAddress,
            validatorAddress = obj.validatorAddress,
            shares = obj.shares,
        )
    }

    override fun convert(obj: Delegation): Staking.Delegation {
        // Inside apply the bare names resolve to the builder's properties, so each line copies one
        // field from obj into the message before build.
        return Staking.Delegation.newBuilder().apply {
            delegatorAddress = obj.delegatorAddress
            validatorAddress = obj.validatorAddress
            shares = obj.shares
        }.build()
    }

}
