/*
 * Converts in both directions between the Kotlin message and the generated Java protobuf message
 * Tx.MsgCreatePermanentLockedAccount. The descriptor and parser give the ProtobufTypeMapper base
 * its schema and byte parser. Each Coin in the amount list is converted one at a time through
 * CoinMapper, keeping list order.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgCreatePermanentLockedAccountMapper : ProtobufTypeMapper<MsgCreatePermanentLockedAccount, Tx.MsgCreatePermanentLockedAccount> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgCreatePermanentLockedAccount.getDescriptor()
    override val parser: Parser<Tx.MsgCreatePermanentLockedAccount> = Tx.MsgCreatePermanentLockedAccount.parser()

    override fun convert(obj: Tx.MsgCreatePermanentLockedAccount): MsgCreatePermanentLockedAccount {
        return MsgCreatePermanentLockedAccount(
            obj.fromAddress,
            obj.toAddress,
            obj.amountList.map {
                CoinMapper.convert(it)
            }
        )
    }

    override fun convert(obj: MsgCreatePermanentLockedAccount): Tx.MsgCreatePermanentLockedAccount {
        return Tx.MsgCreatePermanentLockedAccount.newBuilder().apply {
            fromAddress = obj.fromAddress
            toAddress = obj.toAddress
            // The builder is new, so the repeated field ends up holding exactly the converted
            // coins; an empty amount list leaves it empty.
            addAllAmount(obj.amount.map {
                CoinMapper.convert(it)
            })
        }.build()
    }

}
