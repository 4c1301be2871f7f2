/*
 * Maps the denom-owners request between the Kotlin data class and
 * QueryOuterClass.QueryDenomOwnersRequest. In each direction denom is copied as is and pagination
 * is converted with PageRequestMapper.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDenomOwnersRequestMapper : ProtobufTypeMapper<QueryDenomOwnersRequest, QueryOuterClass.QueryDenomOwnersRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDenomOwnersRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryDenomOwnersRequest> = QueryOuterClass.QueryDenomOwnersRequest.parser()
    override fun convert(obj: QueryOuterClass.QueryDenomOwnersRequest): QueryDenomOwnersRequest {
        return QueryDenomOwnersRequest(
            denom = obj.denom, 
            pagination = PageRequestMapper.convert(obj.pagination),
        )
    }
    override fun convert(obj: QueryDenomOwnersRequest): QueryOuterClass.QueryDenomOwnersRequest = QueryOuterClass.QueryDenomOwnersRequest.newBuilder()
        .apply {
            denom = obj.denom
            pagination = PageRequestMapper.convert(obj.pagination)
        }
        .build()
}
