/*
 * PeriodMapper converts in both directions between the Period data class and the generated
 * Vesting.Period protobuf message, and mapping each coin through CoinMapper. The descriptor and
 * parser expose the message schema and its byte parser.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object PeriodMapper : ProtobufTypeMapper<Period, Vesting.Period> {
    override val descriptor: Descriptors.Descriptor = Vesting.Period.getDescriptor()

    override val parser: Parser<Vesting.Period> = Vesting.Period.parser()

    override fun convert(obj: Vesting.Period): Period = Period(
        obj.length,
        obj.amountList.map { CoinMapper.convert(it) },
    )

    override fun convert(obj: Period): Vesting.Period = Vesting.Period.newBuilder().also {
        it.length = obj.length
        // Coin order is preserved, because map and addAllAmount keep list order.
        it.addAllAmount(obj.amount.map(CoinMapper::convert))
    }.build()
}
