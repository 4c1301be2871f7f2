/*
 * Converts the votes-by-proposal query request between its generated protobuf message and the
 * Kotlin data class, in both directions. The pagination field goes through PageRequestMapper, and
 * the proposal id through the library's type helpers.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

object QueryVotesRequestMapper : ProtobufTypeMapper<QueryVotesRequest, QueryOuterClass.QueryVotesRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVotesRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryVotesRequest> = QueryOuterClass.QueryVotesRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryVotesRequest): QueryVotesRequest {
        return QueryVotesRequest(obj.proposalId.getAsKotlinType(), PageRequestMapper.convert(obj.pagination))
    }

    /**
     * A fresh builder is made on each call, so the message carries only these two fields. The
     * other convert reads the same two fields, so a round trip keeps both.
     */
    override fun convert(obj: QueryVotesRequest): QueryOuterClass.QueryVotesRequest {
        return QueryOuterClass.QueryVotesRequest.newBuilder()
            .setProposalId(obj.proposalId.getAsJavaType())
            .setPagination(PageRequestMapper.convert(obj.pagination))
            .build()
    }
}
