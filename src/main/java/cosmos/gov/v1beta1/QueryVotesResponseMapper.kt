/*
 * Converts the votes query response between its protobuf message and the Kotlin data class. Each
 * vote goes through VoteMapper and the pagination block through PageResponseMapper.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryVotesResponseMapper : ProtobufTypeMapper<QueryVotesResponse, QueryOuterClass.QueryVotesResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVotesResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryVotesResponse> = QueryOuterClass.QueryVotesResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryVotesResponse): QueryVotesResponse {
        // Votes are mapped one by one in list order, and an empty repeated field gives an empty
        // list.
        return QueryVotesResponse(obj.votesList.map { VoteMapper.convert(it) }, PageResponseMapper.convert(obj.pagination))
    }

    override fun convert(obj: QueryVotesResponse): QueryOuterClass.QueryVotesResponse {
        // The builder is new per call, so addAllVotes fills an empty repeated field and the
        // message holds exactly the votes in obj, in order.
        return QueryOuterClass.QueryVotesResponse.newBuilder()
            .addAllVotes(obj.votes.map { VoteMapper.convert(it) })
            .setPagination(PageResponseMapper.convert(obj.pagination))
            .build()
    }
}
