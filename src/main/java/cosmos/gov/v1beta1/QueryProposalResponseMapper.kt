/*
 * Translates the proposal query response between its Kotlin and protobuf forms by handing the one
 * nested proposal field to ProposalMapper in each direction.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryProposalResponseMapper :
    ProtobufTypeMapper<QueryProposalResponse, QueryOuterClass.QueryProposalResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryProposalResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryProposalResponse> = QueryOuterClass.QueryProposalResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryProposalResponse): QueryProposalResponse {
        // Protobuf message getters return a default instance when the field is unset, so this is
        // never null, and a missing proposal becomes a default-valued one.
        val proposal = obj.proposal

        return QueryProposalResponse(proposal = ProposalMapper.convert(proposal))
    }

    override fun convert(obj: QueryProposalResponse): QueryOuterClass.QueryProposalResponse {
        val response = obj.run {
            QueryOuterClass.QueryProposalResponse.newBuilder().apply {
                proposal = ProposalMapper.convert(obj.proposal)
            }
        }.build()

        return response
    }

}
