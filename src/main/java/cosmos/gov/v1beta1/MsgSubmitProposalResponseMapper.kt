/*
 * Maps the reply to a proposal submission between the Kotlin MsgSubmitProposalResponse and the
 * protobuf Tx.MsgSubmitProposalResponse, whose only field is the proposal id.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object MsgSubmitProposalResponseMapper :
    ProtobufTypeMapper<MsgSubmitProposalResponse, Tx.MsgSubmitProposalResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgSubmitProposalResponse.getDescriptor()
    override val parser: Parser<Tx.MsgSubmitProposalResponse> = Tx.MsgSubmitProposalResponse.parser()

    override fun convert(obj: Tx.MsgSubmitProposalResponse): MsgSubmitProposalResponse {
        // The id goes through asKotlinType here and through asJavaType in the reverse convert, so
        // these two must stay inverses for a round trip to keep the id.
        return MsgSubmitProposalResponse(obj.proposalId.asKotlinType)
    }

    override fun convert(obj: MsgSubmitProposalResponse): Tx.MsgSubmitProposalResponse {
        return Tx.MsgSubmitProposalResponse.newBuilder().setProposalId(obj.proposalId.asJavaType).build()
    }

}
