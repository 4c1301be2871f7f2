/*
 * Converts between QueryDenomOwnersResponse and its protobuf message, mapping each denom owner
 * through DenomOwnerMapper and the pagination block through PageResponseMapper.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageResponseMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDenomOwnersResponseMapper :
    ProtobufTypeMapper<QueryDenomOwnersResponse, QueryOuterClass.QueryDenomOwnersResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDenomOwnersResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDenomOwnersResponse> =
        QueryOuterClass.QueryDenomOwnersResponse.parser()

    /**
     * When the message has no pagination set, its getter returns the default PageResponse message
     * rather than null, so the data class always gets a pagination value.
     */
    override fun convert(obj: QueryOuterClass.QueryDenomOwnersResponse): QueryDenomOwnersResponse {
        return QueryDenomOwnersResponse(
            denomOwners = obj.denomOwnersList.map { DenomOwnerMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryDenomOwnersResponse): QueryOuterClass.QueryDenomOwnersResponse {
        return QueryOuterClass.QueryDenomOwnersResponse.newBuilder().apply {
            addAllDenomOwners(obj.denomOwners.map { DenomOwnerMapper.convert(it) })
            // Assigning pagination marks the field as present in the built message, even when it
            // holds only default values.
            pagination = PageResponseMapper.convert(obj.pagination)
        }.build()
    }
}
