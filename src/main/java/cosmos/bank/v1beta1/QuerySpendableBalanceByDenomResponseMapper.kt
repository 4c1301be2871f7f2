/*
 * Converts between the Kotlin response and the generated protobuf message in both directions. It
 * delegates the only field, the Coin balance, to CoinMapper, so the rules for copying a coin live
 * there. The descriptor and parser point at the generated message type for ProtobufTypeMapper
 * code.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QuerySpendableBalanceByDenomResponseMapper : ProtobufTypeMapper<QuerySpendableBalanceByDenomResponse, QueryOuterClass.QuerySpendableBalanceByDenomResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QuerySpendableBalanceByDenomResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QuerySpendableBalanceByDenomResponse> = QueryOuterClass.QuerySpendableBalanceByDenomResponse.parser()

    override fun convert(obj: QuerySpendableBalanceByDenomResponse): QueryOuterClass.QuerySpendableBalanceByDenomResponse {
        return QueryOuterClass.QuerySpendableBalanceByDenomResponse
            .newBuilder()
            .apply {
                // Converts the Kotlin Coin to its protobuf form before it is set. The builder
                // setter needs a message value, not the Kotlin model.
                balance = CoinMapper.convert(obj.balance)
            }
            .build()
    }

    override fun convert(obj: QueryOuterClass.QuerySpendableBalanceByDenomResponse): QuerySpendableBalanceByDenomResponse {
        return QuerySpendableBalanceByDenomResponse(
            balance = CoinMapper.convert(obj.balance),
        )
    }

}
