/*
 * Maps the staking module's protobuf Params message to the Kotlin Params class and back, field by
 * field. The unbonding time goes through DurationMapper, and the three counts are converted with
 * asKotlinType and asJavaType. The bond denomination and minimum commission rate are copied
 * unchanged.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ParamsMapper : ProtobufTypeMapper<Params, Staking.Params> {

    override val descriptor: Descriptors.Descriptor = Staking.Params.getDescriptor()
    override val parser: Parser<Staking.Params> = Staking.Params.parser()

    override fun convert(obj: Staking.Params): Params {

        // Arguments are positional, so their order must match the Params constructor: unbonding
        // time, max validators, max entries, historical entries, bond denom, then min commission
        // rate.
        return Params(
            DurationMapper.convert(obj.unbondingTime),
            obj.maxValidators.asKotlinType,
            obj.maxEntries.asKotlinType,
            obj.historicalEntries.asKotlinType,
            obj.bondDenom,
            obj.minCommissionRate,
        )
    }

    override fun convert(obj: Params): Staking.Params {
        // Each field is set explicitly, so a field added to either type needs a matching line here
        // and in the other convert.
        return Staking.Params.newBuilder()
            .setUnbondingTime(DurationMapper.convert(obj.unbondingTime))
            .setMaxValidators(obj.maxValidators.asJavaType)
            .setMaxEntries(obj.maxEntries.asJavaType)
            .setHistoricalEntries(obj.historicalEntries.asJavaType)
            .setBondDenom(obj.bondDenom)
            .setMinCommissionRate(obj.minCommissionRate)
            .build()
    }

}
