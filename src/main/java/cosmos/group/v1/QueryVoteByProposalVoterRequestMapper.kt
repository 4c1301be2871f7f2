/*
 * Translates the group module's vote-by-proposal-and-voter query request between its Kotlin data
 * class and the protobuf Java message, copying each field in both directions. The parser and
 * descriptor let the shared mapper base read and describe the wire form.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryVoteByProposalVoterRequestMapper: ProtobufTypeMapper<QueryVoteByProposalVoterRequest, QueryOuterClass.QueryVoteByProposalVoterRequest> {

    /**
     * Builds the Kotlin request from a parsed message, passing the id through asKotlinType and the
     * voter string through unchanged.
     */
    override fun convert(obj: QueryOuterClass.QueryVoteByProposalVoterRequest): QueryVoteByProposalVoterRequest {
        return QueryVoteByProposalVoterRequest(
            obj.proposalId.asKotlinType,
            obj.voter,

        )
    }

    override fun convert(obj: QueryVoteByProposalVoterRequest): QueryOuterClass.QueryVoteByProposalVoterRequest {
        return QueryOuterClass.QueryVoteByProposalVoterRequest.newBuilder().let {
            it.proposalId = obj.proposalId.asJavaType
            it.voter = obj.voter
            it.build()
        }
    }

    override val parser: Parser<QueryOuterClass.QueryVoteByProposalVoterRequest> = QueryOuterClass.QueryVoteByProposalVoterRequest.parser()
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVoteByProposalVoterRequest.getDescriptor()
}
