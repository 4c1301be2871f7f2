/*
 * Maps a submit-proposal response between the Kotlin class and the generated Tx protobuf message;
 * descriptor and parser describe and read the protobuf side, and the two convert overloads rebuild
 * one type from the other.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object MsgSubmitProposalResponseMapper :
    ProtobufTypeMapper<MsgSubmitProposalResponse, Tx.MsgSubmitProposalResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgSubmitProposalResponse.getDescriptor()
    override val parser: Parser<Tx.MsgSubmitProposalResponse> = Tx.MsgSubmitProposalResponse.parser()

    /**
     * Reading side: the only field, proposalId, is adapted with asKotlinType, and the convert
     * below applies asJavaType for the reverse trip.
     */
    override fun convert(obj: Tx.MsgSubmitProposalResponse): MsgSubmitProposalResponse {
        return MsgSubmitProposalResponse(
            proposalId = obj.proposalId.asKotlinType,
        )
    }

    override fun convert(obj: MsgSubmitProposalResponse): Tx.MsgSubmitProposalResponse {
        val builder = Tx.MsgSubmitProposalResponse.newBuilder()
        builder.setProposalId(obj.proposalId.asJavaType)
        return builder.build()
    }
}
