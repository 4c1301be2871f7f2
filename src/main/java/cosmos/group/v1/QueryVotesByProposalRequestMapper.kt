/*
 * Maps the votes-by-proposal request to and from its protobuf message. The id is converted with
 * the library's Kotlin/Java type helpers, and the nested page request is handed to
 * PageRequestMapper.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryVotesByProposalRequestMapper: ProtobufTypeMapper<QueryVotesByProposalRequest, QueryOuterClass.QueryVotesByProposalRequest> {

    /**
     * An unset pagination field reads as protobuf's default instance, so the Kotlin request always
     * gets a PageRequest, built from empty paging values.
     */
    override fun convert(obj: QueryOuterClass.QueryVotesByProposalRequest): QueryVotesByProposalRequest {
        return QueryVotesByProposalRequest(
            obj.proposalId.asKotlinType,
            PageRequestMapper.convert(obj.pagination),

        )
    }

    /**
     * The let block sets both fields on the builder before build, which returns the finished
     * immutable message.
     */
    override fun convert(obj: QueryVotesByProposalRequest): QueryOuterClass.QueryVotesByProposalRequest {
        return QueryOuterClass.QueryVotesByProposalRequest.newBuilder().let {
            it.proposalId = obj.proposalId.asJavaType
            it.pagination = PageRequestMapper.convert(obj.pagination)
            it.build()
        }
    }

    override val parser: Parser<QueryOuterClass.QueryVotesByProposalRequest> = QueryOuterClass.QueryVotesByProposalRequest.parser()
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVotesByProposalRequest.getDescriptor()
}
