/*
 * Converts QueryBalanceResponse to and from its protobuf-java message. The nested balance Coin
 * goes through CoinMapper in both directions, so the coin's own field mapping lives in one place.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryBalanceResponseMapper :
    ProtobufTypeMapper<QueryBalanceResponse, QueryOuterClass.QueryBalanceResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryBalanceResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryBalanceResponse> = QueryOuterClass.QueryBalanceResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryBalanceResponse) = QueryBalanceResponse(
        balance = CoinMapper.convert(obj.balance),
    )

    override fun convert(obj: QueryBalanceResponse): QueryOuterClass.QueryBalanceResponse {
        val builder = QueryOuterClass.QueryBalanceResponse.newBuilder()

        // Setting a message field on the builder rejects null, which the non-null Kotlin property
        // already rules out.
        builder.balance = CoinMapper.convert(obj.balance)

        return builder.build()
    }
}
