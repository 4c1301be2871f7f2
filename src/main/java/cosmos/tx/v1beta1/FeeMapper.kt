/*
 * Converts a transaction fee between the Kotlin Fee class and the protobuf TxOuterClass.Fee
 * message, in both directions. Each coin in the amount list goes through CoinMapper, and the gas
 * limit goes through asJavaType or asKotlinType.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object FeeMapper : ProtobufTypeMapper<Fee, TxOuterClass.Fee> {
    override val descriptor: Descriptors.Descriptor = TxOuterClass.Fee.getDescriptor()
    override val parser: Parser<TxOuterClass.Fee> = TxOuterClass.Fee.parser()

    override fun convert(obj: Fee): TxOuterClass.Fee {
        return TxOuterClass.Fee.newBuilder().apply {
            addAllAmount(obj.amount.map { CoinMapper.convert(it) })
            gasLimit = obj.gasLimit.asJavaType
            payer = obj.payer
            granter = obj.granter
        }.build()
    }

    override fun convert(obj: TxOuterClass.Fee): Fee {
        // The arguments are positional, so their order (amount, gas limit, payer, granter) must
        // match Fee's constructor parameters. Reordering that constructor would silently swap
        // payer and granter, since both are strings.
        return Fee(
            obj.amountList.map { CoinMapper.convert(it) },
            obj.gasLimit.asKotlinType,
            obj.payer,
            obj.granter,
        )
    }
}
