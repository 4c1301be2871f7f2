/*
 * Copies the three commission rate fields one-to-one between the Kotlin CommissionRates value and
 * the protobuf Staking.CommissionRates message. The values pass through without conversion,
 * because the types on both sides match.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object CommissionRatesMapper :
    ProtobufTypeMapper<CommissionRates, Staking.CommissionRates> {

    override val descriptor: Descriptors.Descriptor = Staking.CommissionRates.getDescriptor()
    override val parser: Parser<Staking.CommissionRates> = Staking.CommissionRates.parser()

    /**
     * The arguments go in by position (rate, maxRate, maxChangeRate), so swapping any two would
     * silently mix up the rates.
     */
    override fun convert(obj: Staking.CommissionRates): CommissionRates =
        CommissionRates(
            obj.rate,
            obj.maxRate,
            obj.maxChangeRate,
        )

    override fun convert(obj: CommissionRates): Staking.CommissionRates =
        Staking.CommissionRates.newBuilder()
            .also {
                it.rate = obj.rate
                it.maxRate = obj.maxRate
                it.maxChangeRate = obj.maxChangeRate
            }
            .build()
}
