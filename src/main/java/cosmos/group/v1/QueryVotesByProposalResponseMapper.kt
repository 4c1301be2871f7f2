/*
 * Converts between the Kotlin QueryVotesByProposalResponse and the protobuf-generated
 * QueryOuterClass message, in both directions. Each vote and the pagination go to their own
 * mappers, so nested conversion is handled there rather than here. The descriptor and parser give
 * the ProtobufTypeMapper base the generated message's schema and its parsing.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageResponseMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryVotesByProposalResponseMapper :
    ProtobufTypeMapper<QueryVotesByProposalResponse, QueryOuterClass.QueryVotesByProposalResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVotesByProposalResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryVotesByProposalResponse> =
        QueryOuterClass.QueryVotesByProposalResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryVotesByProposalResponse): QueryVotesByProposalResponse {
        return QueryVotesByProposalResponse(
            obj.votesList.map { VoteMapper.convert(it) },
            PageResponseMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryVotesByProposalResponse): QueryOuterClass.QueryVotesByProposalResponse {
        val builder = QueryOuterClass.QueryVotesByProposalResponse.newBuilder()
        // Vote order is kept, since map walks the list in order and addAllVotes appends in that
        // order.
        builder.addAllVotes(obj.votes.map { VoteMapper.convert(it) })
        builder.pagination = PageResponseMapper.convert(obj.pagination)
        return builder.build()
    }
}
