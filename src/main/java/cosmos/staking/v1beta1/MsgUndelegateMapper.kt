/*
 * Converts an undelegate request between the Kotlin MsgUndelegate data class and the generated
 * protobuf Tx.MsgUndelegate. Both address strings are copied as they are, and the coin amount goes
 * through CoinMapper in each direction.
 */
package cosmos.staking.v1beta1

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUndelegateMapper : ProtobufTypeMapper<MsgUndelegate, Tx.MsgUndelegate> {
    override val descriptor = Tx.MsgUndelegate.getDescriptor()
    override val parser = Tx.MsgUndelegate.parser()

    /**
     * Arguments are positional, so their order must match the MsgUndelegate constructor:
     * delegator, validator, amount.
     */
    override fun convert(obj: Tx.MsgUndelegate): MsgUndelegate {
        return MsgUndelegate(
            obj.delegatorAddress,
            obj.validatorAddress,
            CoinMapper.convert(obj.amount),
        )
    }

    override fun convert(obj: MsgUndelegate): Tx.MsgUndelegate {
        return Tx.MsgUndelegate.newBuilder()
            .setDelegatorAddress(obj.delegatorAddress)
            .setValidatorAddress(obj.validatorAddress)
            .setAmount(CoinMapper.convert(obj.amount))
            .build()
    }
}
