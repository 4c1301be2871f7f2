/*
 * Converts MsgSend to and from the generated Tx.MsgSend. Both addresses are copied directly, and
 * each coin is converted through CoinMapper in list order.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Parser
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgSendMapper : ProtobufTypeMapper<MsgSend, Tx.MsgSend> {
    override val descriptor = Tx.MsgSend.getDescriptor()
    override val parser: Parser<Tx.MsgSend> = Tx.MsgSend.parser()

    override fun convert(obj: Tx.MsgSend) = MsgSend(
        fromAddress = obj.fromAddress,
        toAddress = obj.toAddress,
        amount = obj.amountList.map {
            CoinMapper.convert(it)
        }
    )

    override fun convert(obj: MsgSend): Tx.MsgSend = Tx.MsgSend.newBuilder()
        .setFromAddress(obj.fromAddress)
        .setToAddress(obj.toAddress)
        .addAllAmount(obj.amount.map {
            // The fresh builder starts with no amounts, so the built message holds exactly the
            // mapped coins in their original order.
            CoinMapper.convert(it)
        })
      .build()
}
