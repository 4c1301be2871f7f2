/*
 * Converts between QueryVotesResponse and its protobuf message in both directions. It hands each
 * vote to VoteMapper and the pagination to PageResponseMapper, while the descriptor and parser
 * bind the mapper to that generated message type.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryVotesResponseMapper :
    ProtobufTypeMapper<QueryVotesResponse, QueryOuterClass.QueryVotesResponse> {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryVotesResponse.getDescriptor()
  override val parser: Parser<QueryOuterClass.QueryVotesResponse> =
      QueryOuterClass.QueryVotesResponse.parser()

  /**
   * An unset pagination field reads as the protobuf default instance, so PageResponseMapper never
   * receives null.
   */
  override fun convert(obj: QueryOuterClass.QueryVotesResponse): QueryVotesResponse =
      QueryVotesResponse(
          votes = obj.votesList.map { VoteMapper.convert(it) },
          pagination = PageResponseMapper.convert(obj.pagination),
      )

  override fun convert(obj: QueryVotesResponse): QueryOuterClass.QueryVotesResponse =
      QueryOuterClass.QueryVotesResponse.newBuilder().apply {
    // On a fresh builder this adds exactly the converted votes, in list order.
    addAllVotes(obj.votes.map { VoteMapper.convert(it) })
    setPagination(PageResponseMapper.convert(obj.pagination))
  }.build()
}
