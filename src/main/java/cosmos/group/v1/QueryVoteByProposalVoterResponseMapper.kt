/*
 * Converts the single-vote response between its Kotlin and protobuf forms by handing the one vote
 * field to VoteMapper in each direction.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryVoteByProposalVoterResponseMapper: ProtobufTypeMapper<QueryVoteByProposalVoterResponse, QueryOuterClass.QueryVoteByProposalVoterResponse> {

    /**
     * The protobuf getter returns a default Vote instance when the field is unset, so an absent
     * vote still yields a converted Vote rather than null.
     */
    override fun convert(obj: QueryOuterClass.QueryVoteByProposalVoterResponse): QueryVoteByProposalVoterResponse {
        return QueryVoteByProposalVoterResponse(
            VoteMapper.convert(obj.vote),

        )
    }

    override fun convert(obj: QueryVoteByProposalVoterResponse): QueryOuterClass.QueryVoteByProposalVoterResponse {
        return QueryOuterClass.QueryVoteByProposalVoterResponse.newBuilder().let {
            it.vote = VoteMapper.convert(obj.vote)
            it.build()
        }
    }

    override val parser: Parser<QueryOuterClass.QueryVoteByProposalVoterResponse> = QueryOuterClass.QueryVoteByProposalVoterResponse.parser()
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVoteByProposalVoterResponse.getDescriptor()
}
