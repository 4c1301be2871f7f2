/*
 * Converts a response in both directions between the Kotlin QueryProposalsResponse and the
 * protobuf-java message. Each proposal goes through ProposalMapper, and pagination goes through
 * PageResponseMapper.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryProposalsResponseMapper :
  ProtobufTypeMapper<QueryProposalsResponse, QueryOuterClass.QueryProposalsResponse> {
    override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryProposalsResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryProposalsResponse> =
      QueryOuterClass.QueryProposalsResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryProposalsResponse): QueryProposalsResponse {
      // Order is kept, and an empty repeated field gives an empty list.
      val proposals = obj.proposalsList.map { ProposalMapper.convert(it) }
      // An unset pagination arrives as the default instance, never null.
      val pagination = obj.pagination
      return QueryProposalsResponse(
        proposals = proposals,
        pagination = PageResponseMapper.convert(pagination)
      )
    }

    override fun convert(obj: QueryProposalsResponse): QueryOuterClass.QueryProposalsResponse {
      val builder = QueryOuterClass.QueryProposalsResponse.newBuilder()
      // The Kotlin list is mapped first and then appended in one call, in the same order.
      builder.addAllProposals(obj.proposals.map { ProposalMapper.convert(it) })
      builder.setPagination(PageResponseMapper.convert(obj.pagination))

      return builder.build()
    }
  }
