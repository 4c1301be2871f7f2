/*
 * Converts BasicAllowance between its Kotlin and generated protobuf forms, delegating each Coin to
 * CoinMapper and the expiration to TimestampMapper.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object BasicAllowanceMapper : ProtobufTypeMapper<BasicAllowance, Feegrant.BasicAllowance> {
    override val descriptor: Descriptors.Descriptor = Feegrant.BasicAllowance.getDescriptor()
    override val parser: Parser<Feegrant.BasicAllowance> = Feegrant.BasicAllowance.parser()

    override fun convert(obj: Feegrant.BasicAllowance): BasicAllowance {
        // Coins are mapped one by one in order, so an empty spend limit list stays empty.
        return BasicAllowance(
            spendLimit = obj.spendLimitList.map(CoinMapper::convert),
            expiration = TimestampMapper.convert(obj.expiration),
        )
    }

    override fun convert(obj: BasicAllowance): Feegrant.BasicAllowance {
        return Feegrant.BasicAllowance.newBuilder().apply {
            addAllSpendLimit(obj.spendLimit.map(CoinMapper::convert))
            // expiration is non-null in the Kotlin type, so every built message gets an expiration
            // set.
            expiration = TimestampMapper.convert(obj.expiration)
        }.build()
    }
}
