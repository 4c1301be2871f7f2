/*
 * Converts staking validator records both ways between the generated protobuf message
 * Staking.Validator and the Kotlin Validator data class. Nested messages go through their own
 * mappers (AnyMapper, DescriptionMapper, TimestampMapper, CommissionMapper). The bond status enum
 * is matched by its numeric wire value. The unbonding id list is converted element by element. The
 * two convert overloads mirror each other field for field, so a field added to one must be added
 * to the other.
 */
package cosmos.staking.v1beta1

import google.protobuf.AnyMapper
import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

internal object ValidatorMapper : ProtobufTypeMapper<Validator, Staking.Validator> {

    /**
     * The descriptor and parser of the generated message, supplied to ProtobufTypeMapper.
     */
    override val descriptor = Staking.Validator.getDescriptor()
    override val parser = Staking.Validator.parser()

    /**
     * Copies scalar fields as they are and delegates each nested message to its mapper.
     */
    override fun convert(obj: Staking.Validator): Validator {
        return Validator(
            operatorAddress = obj.operatorAddress,
            consensusPubkey = obj.consensusPubkey.let { AnyMapper.convert(it) },
            jailed = obj.jailed,
            status = obj.status.number.let { BondStatus.forNumber(it) },
            tokens = obj.tokens,
            delegatorShares = obj.delegatorShares,
            description = obj.description.let { DescriptionMapper.convert(it) },
            unbondingHeight = obj.unbondingHeight,
            unbondingTime = obj.unbondingTime.let { TimestampMapper.convert(it) },
            commission = obj.commission.let { CommissionMapper.convert(it) },
            minSelfDelegation = obj.minSelfDelegation,
            unbondingOnHoldRefCount = obj.unbondingOnHoldRefCount,
            unbondingIds = obj.unbondingIdsList.map { it.asKotlinType },
        )
    }

    override fun convert(obj: Validator): Staking.Validator {
        // Fills a fresh builder inside also, then build() produces the message.
        return Staking.Validator.newBuilder().also {
            it.operatorAddress = obj.operatorAddress
            it.consensusPubkey = obj.consensusPubkey.let { AnyMapper.convert(it) }
            it.jailed = obj.jailed
            // The status is mapped by number rather than by name, so both enums must share numeric
            // values.
            it.status = obj.status.number.let { Staking.BondStatus.forNumber(it) }
            it.tokens = obj.tokens
            it.delegatorShares = obj.delegatorShares
            it.description = obj.description.let { DescriptionMapper.convert(it) }
            it.unbondingHeight = obj.unbondingHeight
            it.unbondingTime = obj.unbondingTime.let { TimestampMapper.convert(it) }
            it.commission = obj.commission.let { CommissionMapper.convert(it) }
            it.minSelfDelegation = obj.minSelfDelegation
            it.unbondingOnHoldRefCount = obj.unbondingOnHoldRefCount
            // addAll appends to the new builder's empty list, so the message holds exactly the
            // Kotlin list's ids in order.
            it.addAllUnbondingIds(obj.unbondingIds.map { it.asJavaType })
        }.build()
    }

}
