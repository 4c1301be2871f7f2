/*
 * Converts the vote query request between the Kotlin data class and the generated protobuf
 * message. The proposal id is converted between types in each direction, and the voter string is
 * copied as is.
 */
package cosmos.gov.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

object QueryVoteRequestMapper : ProtobufTypeMapper<QueryVoteRequest, QueryOuterClass.QueryVoteRequest> {

    override val descriptor = QueryOuterClass.QueryVoteRequest.getDescriptor()
    override val parser = QueryOuterClass.QueryVoteRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryVoteRequest): QueryVoteRequest {
        return QueryVoteRequest (
            obj.proposalId.getAsKotlinType(),
            obj.voter
        )
    }

    override fun convert(obj: QueryVoteRequest): QueryOuterClass.QueryVoteRequest {
        return QueryOuterClass.QueryVoteRequest.newBuilder().run {
            // proposalId is a ULong on the Kotlin side, so it is converted to the builder's field
            // type before assignment.
            proposalId = obj.proposalId.getAsJavaType()
            voter = obj.voter
            build()
        }
    }

}
