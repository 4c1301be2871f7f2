/*
 * Converts between the Kotlin QueryVoteRequest and the generated protobuf
 * QueryOuterClass.QueryVoteRequest in both directions by copying proposalId and voter field by
 * field. The descriptor and parser expose the protobuf type to the ProtobufTypeMapper base.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryVoteRequestMapper : ProtobufTypeMapper<QueryVoteRequest, QueryOuterClass.QueryVoteRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVoteRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryVoteRequest> = QueryOuterClass.QueryVoteRequest.parser()

    /**
     * proposalId passes through asKotlinType to become the Kotlin-side number type, and asJavaType
     * reverses this below.
     */
    override fun convert(obj: QueryOuterClass.QueryVoteRequest): QueryVoteRequest =
        QueryVoteRequest(
            obj.proposalId.asKotlinType,
            obj.voter,
        )

    override fun convert(obj: QueryVoteRequest): QueryOuterClass.QueryVoteRequest =
        QueryOuterClass.QueryVoteRequest.newBuilder().also {
            it.proposalId = obj.proposalId.asJavaType
            it.voter = obj.voter
        }.build()

}
