/*
 * Maps QueryProposalResponse to and from its protobuf message by handing the single proposal field
 * to ProposalMapper in each direction.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryProposalResponseMapper : ProtobufTypeMapper<QueryProposalResponse,
    QueryOuterClass.QueryProposalResponse,
    > {
    public override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryProposalResponse.getDescriptor()

    public override val parser: Parser<QueryOuterClass.QueryProposalResponse> =
        QueryOuterClass.QueryProposalResponse.parser()

    public override fun convert(obj: QueryProposalResponse): QueryOuterClass.QueryProposalResponse =
        QueryOuterClass.QueryProposalResponse.newBuilder().apply {
            proposal = ProposalMapper.convert(obj.proposal)
        }.build()

    public override fun convert(obj: QueryOuterClass.QueryProposalResponse): QueryProposalResponse =
        QueryProposalResponse(ProposalMapper.convert(obj.proposal))
}
