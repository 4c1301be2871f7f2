/*
 * Maps QueryVoteResponse to and from its protobuf message and hands the nested vote field to
 * VoteMapper in each direction.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryVoteResponseMapper :
        ProtobufTypeMapper<QueryVoteResponse, QueryOuterClass.QueryVoteResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVoteResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryVoteResponse> =
            QueryOuterClass.QueryVoteResponse.parser()

    /**
     * A protobuf getter returns the default Vote when the field is unset, so the converted
     * response always holds a non-null vote.
     */
    override fun convert(obj: QueryOuterClass.QueryVoteResponse) =
            QueryVoteResponse(VoteMapper.convert(obj.vote))

    override fun convert(obj: QueryVoteResponse): QueryOuterClass.QueryVoteResponse =
            QueryOuterClass.QueryVoteResponse.newBuilder().apply {
                vote = VoteMapper.convert(obj.vote)
            }.build()
}
