/*
 * Converts between the Kotlin Balance and the protobuf Genesis.Balance message in both directions,
 * converting each coin through CoinMapper. The descriptor and parser tie the mapper to that
 * message type.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object BalanceMapper : ProtobufTypeMapper<Balance, Genesis.Balance> {

    override val descriptor: Descriptors.Descriptor = Genesis.Balance.getDescriptor()
    override val parser: Parser<Genesis.Balance> = Genesis.Balance.parser()

    override fun convert(obj: Genesis.Balance): Balance {
        return Balance(
            obj.address,
            obj.coinsList.map(CoinMapper::convert)
        )
    }

    override fun convert(obj: Balance): Genesis.Balance {
        return Genesis.Balance
            .newBuilder()
            .setAddress(obj.address)
            .addAllCoins(obj.coins.map(CoinMapper::convert))
            .build()
    }
}
