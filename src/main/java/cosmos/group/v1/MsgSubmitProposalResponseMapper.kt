/*
 * Converts a submit-proposal response between the protobuf message Tx.MsgSubmitProposalResponse
 * and the Kotlin class MsgSubmitProposalResponse. The only field carried is the proposal id, and
 * it is copied in both directions. The descriptor and parser let the mapper's base type read and
 * describe raw bytes.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

public object MsgSubmitProposalResponseMapper :
    ProtobufTypeMapper<MsgSubmitProposalResponse, Tx.MsgSubmitProposalResponse> {
    public override val descriptor: Descriptors.Descriptor = Tx.MsgSubmitProposalResponse.getDescriptor()

    public override val parser: Parser<Tx.MsgSubmitProposalResponse> = Tx.MsgSubmitProposalResponse.parser()

    /**
     * An unset proposal id reads as the protobuf default of zero, so an empty message converts
     * without failing.
     */
    override fun convert(obj: Tx.MsgSubmitProposalResponse): MsgSubmitProposalResponse =
            MsgSubmitProposalResponse(
        proposalId = obj.proposalId.getAsKotlinType(),
    )

    override fun convert(obj: MsgSubmitProposalResponse): Tx.MsgSubmitProposalResponse =
            Tx.MsgSubmitProposalResponse.newBuilder().apply {
        setProposalId(obj.proposalId.getAsJavaType())
    }.build()
}
