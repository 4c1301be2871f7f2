/*
 * Converts the vote query response between the Kotlin data class and the generated protobuf
 * message. The nested vote goes through VoteMapper in both directions.
 */
package cosmos.gov.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryVoteResponseMapper : ProtobufTypeMapper<QueryVoteResponse, QueryOuterClass.QueryVoteResponse> {

    override val descriptor = QueryOuterClass.QueryVoteResponse.getDescriptor()
    override val parser = QueryOuterClass.QueryVoteResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryVoteResponse): QueryVoteResponse {
        return QueryVoteResponse (
            VoteMapper.convert(obj.vote)
        )
    }

    override fun convert(obj: QueryVoteResponse): QueryOuterClass.QueryVoteResponse {
        return QueryOuterClass.QueryVoteResponse.newBuilder().run {
            // The builder setter takes the protobuf Vote that VoteMapper produces.
            setVote(VoteMapper.convert(obj.vote))
            build()
        }
    }

}
