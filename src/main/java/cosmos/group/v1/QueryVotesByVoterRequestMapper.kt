/*
 * Converts QueryVotesByVoterRequest to and from the protobuf-generated QueryOuterClass message.
 * The voter string is copied directly, and pagination is handed to PageRequestMapper. The
 * descriptor and parser let the ProtobufTypeMapper base describe and parse the wire form.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageRequestMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryVotesByVoterRequestMapper :
    ProtobufTypeMapper<QueryVotesByVoterRequest, QueryOuterClass.QueryVotesByVoterRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVotesByVoterRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryVotesByVoterRequest> =
        QueryOuterClass.QueryVotesByVoterRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryVotesByVoterRequest): QueryVotesByVoterRequest {
        return QueryVotesByVoterRequest(
            obj.voter,
            PageRequestMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryVotesByVoterRequest): QueryOuterClass.QueryVotesByVoterRequest {
        val builder = QueryOuterClass.QueryVotesByVoterRequest.newBuilder()
        // The field is a non-null Kotlin String, so it can be assigned straight to the builder
        // without a null check.
        builder.voter = obj.voter
        builder.pagination = PageRequestMapper.convert(obj.pagination)
        return builder.build()
    }
}
