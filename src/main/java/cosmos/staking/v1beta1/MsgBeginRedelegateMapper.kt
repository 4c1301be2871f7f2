/*
 * Converts between the Kotlin MsgBeginRedelegate and the protobuf Tx.MsgBeginRedelegate, copying
 * the delegator, source validator and destination validator addresses as they are. The amount coin
 * is the only nested field, and it goes through CoinMapper in both directions.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgBeginRedelegateMapper :
    ProtobufTypeMapper<MsgBeginRedelegate, Tx.MsgBeginRedelegate> {

    override val descriptor: Descriptors.Descriptor =
        Tx.MsgBeginRedelegate.getDescriptor()
    override val parser: Parser<Tx.MsgBeginRedelegate> =
        Tx.MsgBeginRedelegate.parser()

    override fun convert(obj: Tx.MsgBeginRedelegate): MsgBeginRedelegate {
        return MsgBeginRedelegate(
            delegatorAddress = obj.delegatorAddress,
            validatorSrcAddress = obj.validatorSrcAddress,
            validatorDstAddress = obj.validatorDstAddress,
            amount = CoinMapper.convert(obj.amount)
        )
    }

    override fun convert(obj: MsgBeginRedelegate): Tx.MsgBeginRedelegate {
        return Tx.MsgBeginRedelegate.newBuilder().apply {
            delegatorAddress = obj.delegatorAddress
            validatorSrcAddress = obj.validatorSrcAddress
            validatorDstAddress = obj.validatorDstAddress
            // The protobuf builder takes the protobuf coin type, so the Kotlin amount is converted
            // through CoinMapper before it is assigned.
            amount = CoinMapper.convert(obj.amount)
        }.build()
    }

}
