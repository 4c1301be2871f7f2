/*
 * Converts between the Input data class and the protobuf Bank.Input message, passing each coin
 * through CoinMapper in both directions.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object InputMapper : ProtobufTypeMapper<Input, Bank.Input> {

    override val descriptor: Descriptors.Descriptor = Bank.Input.getDescriptor()

    override val parser: Parser<Bank.Input> = Bank.Input.parser()

    /**
     * Coins keep their list order, and an empty coins list gives an empty list.
     */
    override fun convert(obj: Bank.Input): Input {
        return Input(
            address = obj.address,
            coins = obj.coinsList.map { CoinMapper.convert(it) },
        )
    }

    override fun convert(obj: Input): Bank.Input {
        return Bank.Input.newBuilder().apply {
            address = obj.address
            // addAllCoins appends to a fresh builder, so the message holds exactly the converted
            // coins.
            addAllCoins(obj.coins.map { CoinMapper.convert(it) })
        }.build()
    }
}
