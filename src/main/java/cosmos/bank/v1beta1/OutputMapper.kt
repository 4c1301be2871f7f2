/*
 * Converts between the Output data class and the protobuf Bank.Output message, which has the same
 * address-plus-coins shape as Input, with each coin passing through CoinMapper.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object OutputMapper : ProtobufTypeMapper<Output, Bank.Output> {

    override val descriptor: Descriptors.Descriptor = Bank.Output.getDescriptor()

    override val parser: Parser<Bank.Output> = Bank.Output.parser()

    override fun convert(obj: Bank.Output): Output {
        return Output(
            address = obj.address,
            coins = obj.coinsList.map { CoinMapper.convert(it) },
        )
    }

    /**
     * Each call builds a new message, and the coins are converted in order and appended together.
     */
    override fun convert(obj: Output): Bank.Output {
        return Bank.Output.newBuilder().apply {
            address = obj.address
            addAllCoins(obj.coins.map { CoinMapper.convert(it) })
        }.build()
    }
}
