/*
 * Maps QueryProposalRequest to and from its protobuf message by copying the single proposal id
 * field. The id is converted between the unsigned Kotlin type and the type the protobuf builder
 * uses.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object QueryProposalRequestMapper : ProtobufTypeMapper<QueryProposalRequest,
    QueryOuterClass.QueryProposalRequest,
    > {
    public override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryProposalRequest.getDescriptor()

    public override val parser: Parser<QueryOuterClass.QueryProposalRequest> =
        QueryOuterClass.QueryProposalRequest.parser()

    public override fun convert(obj: QueryProposalRequest): QueryOuterClass.QueryProposalRequest =
        QueryOuterClass.QueryProposalRequest.newBuilder().apply {
            // The protobuf setter takes the Java-side type, so the unsigned id is converted first;
            // asKotlinType below handles the reading direction.
            proposalId = obj.proposalId.asJavaType
        }.build()

    public override fun convert(obj: QueryOuterClass.QueryProposalRequest): QueryProposalRequest =
        QueryProposalRequest(obj.proposalId.asKotlinType)
}
