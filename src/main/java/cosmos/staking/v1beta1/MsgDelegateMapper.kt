/*
 * Maps MsgDelegate field by field to and from the generated Tx.MsgDelegate. The nested amount goes
 * through CoinMapper in both directions, so coin conversion is done in one place.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgDelegateMapper : ProtobufTypeMapper<MsgDelegate, Tx.MsgDelegate> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgDelegate.getDescriptor()
    override val parser: Parser<Tx.MsgDelegate> = Tx.MsgDelegate.parser()

    /**
     * If amount is unset on the protobuf message, its getter returns the default Coin instance. So
     * the Kotlin result always receives a non-null amount.
     */
    override fun convert(obj: Tx.MsgDelegate): MsgDelegate {
        return MsgDelegate(
            delegatorAddress = obj.delegatorAddress,
            validatorAddress = obj.validatorAddress,
            amount = CoinMapper.convert(obj.amount),
        )
    }

    override fun convert(obj: MsgDelegate): Tx.MsgDelegate {
        return Tx.MsgDelegate.newBuilder().apply {
            delegatorAddress = obj.delegatorAddress
            validatorAddress = obj.validatorAddress
            amount = CoinMapper.convert(obj.amount)
        }.build()
    }
}
