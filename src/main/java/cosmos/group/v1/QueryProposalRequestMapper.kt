/*
 * Maps QueryProposalRequest to and from its generated protobuf message, converting the unsigned
 * Kotlin ID to the Java-side type and back with the asJavaType and asKotlinType helpers.
 */
package cosmos.group.v1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryProposalRequestMapper :
    ProtobufTypeMapper<QueryProposalRequest, QueryOuterClass.QueryProposalRequest> {

    override val descriptor = QueryOuterClass.QueryProposalRequest.getDescriptor()
    override val parser = QueryOuterClass.QueryProposalRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryProposalRequest) = QueryProposalRequest(
        obj.proposalId.asKotlinType
    )

    override fun convert(obj: QueryProposalRequest) = QueryOuterClass.QueryProposalRequest.newBuilder().apply {
        // The builder setter takes the Java-side type, not ULong.
        proposalId = obj.proposalId.asJavaType

    }.build()

}
