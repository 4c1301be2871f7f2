/*
 * Translates the total-supply query response between its Kotlin data class and the
 * protobuf-generated message, in both directions. Coins pass one by one through CoinMapper and
 * pagination through PageResponseMapper.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryTotalSupplyResponseMapper : ProtobufTypeMapper<QueryTotalSupplyResponse, QueryOuterClass.QueryTotalSupplyResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryTotalSupplyResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryTotalSupplyResponse> = QueryOuterClass.QueryTotalSupplyResponse.parser()

    override fun convert(obj: QueryTotalSupplyResponse): QueryOuterClass.QueryTotalSupplyResponse {
        val builder = QueryOuterClass.QueryTotalSupplyResponse.newBuilder()

        // map keeps list order and addAllSupply appends in that order, so coin positions survive;
        // an empty list leaves the repeated field empty.
        builder.addAllSupply(obj.supply.map { cosmos.base.v1beta1.CoinMapper.convert(it) })
        builder.pagination = cosmos.base.query.v1beta1.PageResponseMapper.convert(obj.pagination)

        return builder.build()
    }

    override fun convert(obj: QueryOuterClass.QueryTotalSupplyResponse): cosmos.bank.v1beta1.QueryTotalSupplyResponse {
        return cosmos.bank.v1beta1.QueryTotalSupplyResponse(
            supply = obj.supplyList.map { cosmos.base.v1beta1.CoinMapper.convert(it) },
            pagination = cosmos.base.query.v1beta1.PageResponseMapper.convert(obj.pagination)
        )
    }

}
