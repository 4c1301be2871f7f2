/*
 * Translates the filtered proposal list request between its Kotlin and protobuf forms. The voter
 * and depositor strings are copied directly, the status enum is matched by number, and pagination
 * is passed to PageRequestMapper from the shared query package.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryProposalsRequestMapper :
    ProtobufTypeMapper<QueryProposalsRequest, QueryOuterClass.QueryProposalsRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryProposalsRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryProposalsRequest> = QueryOuterClass.QueryProposalsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryProposalsRequest): QueryProposalsRequest {
        // Status moves between the two enum types by numeric value rather than by name, so both
        // enums need the same numbering. An unset pagination reads as a default instance on the
        // protobuf side, so PageRequestMapper always gets a non-null message here.
        return QueryProposalsRequest(
            proposalStatus = ProposalStatus.forNumber(obj.proposalStatus.number),
            voter = obj.voter,
            depositor = obj.depositor,
            pagination = PageRequestMapper.convert(obj.pagination)
        )
    }

    override fun convert(obj: QueryProposalsRequest): QueryOuterClass.QueryProposalsRequest {
        val request = obj.run {
            QueryOuterClass.QueryProposalsRequest.newBuilder().apply {
                proposalStatus = Gov.ProposalStatus.forNumber(obj.proposalStatus.number)
                voter = obj.voter
                depositor = obj.depositor
                pagination = PageRequestMapper.convert(obj.pagination)
            }
        }.build()

        return request
    }

}
