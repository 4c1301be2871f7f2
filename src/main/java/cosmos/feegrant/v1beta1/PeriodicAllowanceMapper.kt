/*
 * Converts a periodic fee allowance between the protobuf Feegrant.PeriodicAllowance and the Kotlin
 * PeriodicAllowance, field by field, in both directions. The nested basic allowance, the period
 * duration, the reset timestamp and each coin in the two coin lists go to their own mappers, so
 * this object only rebuilds the outer shape.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import google.protobuf.DurationMapper
import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PeriodicAllowanceMapper : ProtobufTypeMapper<PeriodicAllowance, Feegrant.PeriodicAllowance> {

    override val descriptor: Descriptors.Descriptor = Feegrant.PeriodicAllowance.getDescriptor()

    override val parser: Parser<Feegrant.PeriodicAllowance> = Feegrant.PeriodicAllowance.parser()

    /**
     * Coin lists keep their order, and an empty repeated field becomes an empty list.
     */
    override fun convert(obj: Feegrant.PeriodicAllowance): PeriodicAllowance =
        PeriodicAllowance(
        basic = BasicAllowanceMapper.convert(obj.basic),
        period = DurationMapper.convert(obj.period),
        periodSpendLimit = obj.periodSpendLimitList.map { CoinMapper.convert(it) },
        periodCanSpend = obj.periodCanSpendList.map { CoinMapper.convert(it) },
        periodReset = TimestampMapper.convert(obj.periodReset)
      )

    override fun convert(obj: PeriodicAllowance): Feegrant.PeriodicAllowance =
        Feegrant.PeriodicAllowance.newBuilder().apply {
                this.basic = BasicAllowanceMapper.convert(obj.basic)
        this.period = DurationMapper.convert(obj.period)
        // addAll appends to the builder's list, which is empty on a new builder, so each coin list
        // is converted and added once.
        this.addAllPeriodSpendLimit(
          obj.periodSpendLimit.map { CoinMapper.convert(it) }
        )
        this.addAllPeriodCanSpend(
          obj.periodCanSpend.map { CoinMapper.convert(it) }
        )
        this.periodReset = TimestampMapper.convert(obj.periodReset)

      }.build()
}
