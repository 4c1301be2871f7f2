/*
 * Converts between Supply and the protobuf Bank.Supply message, turning each total coin through
 * CoinMapper in the same order; an empty total list becomes a message with no coins, and back.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SupplyMapper : ProtobufTypeMapper<Supply, Bank.Supply> {

    override val descriptor: Descriptors.Descriptor = Bank.Supply.getDescriptor()
    override val parser: Parser<Bank.Supply> = Bank.Supply.parser()

    override fun convert(obj: Bank.Supply): Supply {
        return Supply(
            total = obj.totalList.map(CoinMapper::convert),
        )
    }

    override fun convert(obj: Supply): Bank.Supply {
        return Bank.Supply.newBuilder()
            .addAllTotal(obj.total.map(CoinMapper::convert))
            .build()
    }
}
