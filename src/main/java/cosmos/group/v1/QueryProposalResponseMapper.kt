/*
 * Maps QueryProposalResponse to and from its generated protobuf message, converting the nested
 * proposal through ProposalMapper in each direction.
 */
package cosmos.group.v1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryProposalResponseMapper :
    ProtobufTypeMapper<QueryProposalResponse, QueryOuterClass.QueryProposalResponse> {

    override val descriptor = QueryOuterClass.QueryProposalResponse.getDescriptor()
    override val parser = QueryOuterClass.QueryProposalResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryProposalResponse) = QueryProposalResponse(
        ProposalMapper.convert(obj.proposal)
    )

    override fun convert(obj: QueryProposalResponse) = QueryOuterClass.QueryProposalResponse.newBuilder().apply {
        // The Kotlin proposal is non-null, so this builder field is set on every conversion.
        proposal = ProposalMapper.convert(obj.proposal)

    }.build()

}
