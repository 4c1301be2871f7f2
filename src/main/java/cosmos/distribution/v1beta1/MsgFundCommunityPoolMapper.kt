/*
 * Copies a fund community pool message between the Kotlin model and the generated protobuf Tx
 * class in both directions, converting each coin through CoinMapper. The descriptor and parser
 * expose the generated message's schema and parser to the ProtobufTypeMapper base.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgFundCommunityPoolMapper : ProtobufTypeMapper<MsgFundCommunityPool, Tx.MsgFundCommunityPool> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgFundCommunityPool.getDescriptor()
    override val parser: Parser<Tx.MsgFundCommunityPool> = Tx.MsgFundCommunityPool.parser()

    /**
     * Coins keep their order, and an empty amount list gives an empty list.
     */
    override fun convert(obj: Tx.MsgFundCommunityPool): MsgFundCommunityPool {
            return MsgFundCommunityPool(
                amount = obj.amountList.map { CoinMapper.convert(it) },
                depositor = obj.depositor
            )
    }

    override fun convert(obj: MsgFundCommunityPool): Tx.MsgFundCommunityPool {
            return Tx.MsgFundCommunityPool.newBuilder()
                .also { builder ->
                    builder.addAllAmount(obj.amount.map { CoinMapper.convert(it) })
                    builder.depositor = obj.depositor
                }.build()
    }

}
