/*
 * Converts between the Kotlin Commission value and the protobuf Staking.Commission message in both
 * directions. Each nested field goes to its own mapper: the rates to CommissionRatesMapper and the
 * update time to TimestampMapper.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object CommissionMapper :
    ProtobufTypeMapper<Commission, Staking.Commission> {

    override val descriptor: Descriptors.Descriptor = Staking.Commission.getDescriptor()
    override val parser: Parser<Staking.Commission> = Staking.Commission.parser()

    /**
     * Constructor arguments are positional, so rates must come before the update time.
     */
    override fun convert(obj: Staking.Commission): Commission =
        Commission(
            CommissionRatesMapper.convert(obj.commissionRates),
            TimestampMapper.convert(obj.updateTime),
        )

    override fun convert(obj: Commission): Staking.Commission =
        Staking.Commission.newBuilder()
            .also {
                it.commissionRates = CommissionRatesMapper.convert(obj.commissionRates)
                it.updateTime = TimestampMapper.convert(obj.updateTime)
            }
            .build()
}
