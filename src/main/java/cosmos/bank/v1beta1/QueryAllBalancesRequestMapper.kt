/*
 * Converts between the protobuf-generated QueryAllBalancesRequest message and its Kotlin data
 * class. The address is copied as is, and the nested pagination field is handed to
 * PageRequestMapper in both directions.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAllBalancesRequestMapper :
    ProtobufTypeMapper<QueryAllBalancesRequest, QueryOuterClass.QueryAllBalancesRequest> {

    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryAllBalancesRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryAllBalancesRequest> =
        QueryOuterClass.QueryAllBalancesRequest.parser()

    /**
     * An unset pagination field in the message reads as its default instance, so PageRequestMapper
     * always receives a message here.
     */
    override fun convert(obj: QueryOuterClass.QueryAllBalancesRequest) = QueryAllBalancesRequest(
        address = obj.address,
        pagination = PageRequestMapper.convert(obj.pagination)
    )

    override fun convert(obj: QueryAllBalancesRequest) = QueryOuterClass.QueryAllBalancesRequest.newBuilder()
        .setAddress(obj.address)
        .setPagination(PageRequestMapper.convert(obj.pagination))
        .build()
}
