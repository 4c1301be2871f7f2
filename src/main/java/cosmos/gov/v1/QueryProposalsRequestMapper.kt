/*
 * Converts a request in both directions between the Kotlin QueryProposalsRequest and the
 * protobuf-java QueryOuterClass.QueryProposalsRequest, copying it field by field. The two
 * proposal-status enums are bridged by their numeric value, and pagination is delegated to
 * PageRequestMapper. The descriptor and parser expose the generated message's schema and parsing
 * to the ProtobufTypeMapper machinery.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryProposalsRequestMapper :
  ProtobufTypeMapper<QueryProposalsRequest, QueryOuterClass.QueryProposalsRequest> {
    override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryProposalsRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryProposalsRequest> =
      QueryOuterClass.QueryProposalsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryProposalsRequest): QueryProposalsRequest {
      // The status crosses by wire number rather than by name, so ProposalStatus and
      // Gov.ProposalStatus must assign the same numbers.
      val proposalStatus = ProposalStatus.forNumber(obj.proposalStatus.number)
      val voter = obj.voter
      val depositor = obj.depositor
      // Protobuf getters return the default instance for an unset message, so pagination is never
      // null here.
      val pagination = obj.pagination
      return QueryProposalsRequest(
        proposalStatus = proposalStatus,
        voter = voter,
        depositor = depositor,
        pagination = PageRequestMapper.convert(pagination)
      )
    }

    override fun convert(obj: QueryProposalsRequest): QueryOuterClass.QueryProposalsRequest {
      val builder = QueryOuterClass.QueryProposalsRequest.newBuilder()
      // The reverse direction again maps by number, keeping a round trip stable.
      builder.proposalStatus = Gov.ProposalStatus.forNumber(obj.proposalStatus.number)
      builder.voter = obj.voter
      builder.depositor = obj.depositor
      builder.setPagination(PageRequestMapper.convert(obj.pagination))

      return builder.build()
    }
  }
