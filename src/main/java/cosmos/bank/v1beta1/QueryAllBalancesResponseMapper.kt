/*
 * Converts between the protobuf QueryAllBalancesResponse message and its Kotlin data class. Each
 * coin is converted with CoinMapper and the pagination block with PageResponseMapper.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper
import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAllBalancesResponseMapper :
    ProtobufTypeMapper<QueryAllBalancesResponse, QueryOuterClass.QueryAllBalancesResponse> {

    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryAllBalancesResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryAllBalancesResponse> =
        QueryOuterClass.QueryAllBalancesResponse.parser()

    /**
     * Coins keep their message order: two entries in balancesList give a two-element list, and an
     * empty repeated field gives an empty list.
     */
    override fun convert(obj: QueryOuterClass.QueryAllBalancesResponse) = QueryAllBalancesResponse(
        balances = obj.balancesList.map { CoinMapper.convert(it) },
        pagination = PageResponseMapper.convert(obj.pagination)
    )

    /**
     * Builds a fresh message, so addAllBalances starts from no coins and ends holding exactly the
     * converted list.
     */
    override fun convert(obj: QueryAllBalancesResponse) =
        QueryOuterClass.QueryAllBalancesResponse.newBuilder()
            .addAllBalances(obj.balances.map { CoinMapper.convert(it) })
            .setPagination(PageResponseMapper.convert(obj.pagination))
            .build()
}
