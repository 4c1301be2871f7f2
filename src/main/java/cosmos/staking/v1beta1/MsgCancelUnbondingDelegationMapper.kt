/*
 * Maps a cancel-unbonding-delegation request between its Kotlin class and the protobuf
 * Tx.MsgCancelUnbondingDelegation. The two address strings and the creation height are copied
 * straight across, while the amount passes through CoinMapper in each direction. The two convert
 * overloads mirror each other field by field, so a change to one field must be made in both.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgCancelUnbondingDelegationMapper: ProtobufTypeMapper<MsgCancelUnbondingDelegation, Tx.MsgCancelUnbondingDelegation> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgCancelUnbondingDelegation.getDescriptor()
    override val parser: Parser<Tx.MsgCancelUnbondingDelegation> = Tx.MsgCancelUnbondingDelegation.parser()

    override fun convert(obj: Tx.MsgCancelUnbondingDelegation): MsgCancelUnbondingDelegation {
        return MsgCancelUnbondingDelegation(
            delegatorAddress = obj.delegatorAddress,
            validatorAddress = obj.validatorAddress,
            amount = CoinMapper.convert(obj.amount),
            creationHeight = obj.creationHeight,
        )
    }

    override fun convert(obj: MsgCancelUnbondingDelegation): Tx.MsgCancelUnbondingDelegation {
        return Tx.MsgCancelUnbondingDelegation.newBuilder()
            .also {
                it.delegatorAddress = obj.delegatorAddress
                it.validatorAddress = obj.validatorAddress
                // The coin is converted rather than assigned, because the Kotlin and protobuf coin
                // types differ.
                it.amount = CoinMapper.convert(obj.amount)
                it.creationHeight = obj.creationHeight
            }
            .build()
    }

}
