/*
 * Converts MsgVote to and from the generated protobuf class Tx.MsgVote field by field, and exposes
 * that class's descriptor and parser through the ProtobufTypeMapper contract.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

internal object MsgVoteMapper : ProtobufTypeMapper<MsgVote, Tx.MsgVote> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgVote.getDescriptor()

    override val parser: Parser<Tx.MsgVote> = Tx.MsgVote.parser()

    /**
     * The unsigned id crosses between types through asKotlinType and asJavaType. The vote option
     * is matched by its protobuf number in both directions, so the two enums must use the same
     * numbering.
     */
    override fun convert(obj: Tx.MsgVote): MsgVote = MsgVote(
        proposalId = obj.proposalId.asKotlinType,
        voter = obj.voter,
        option = VoteOption.forNumber(obj.option.number),
        metadata = obj.metadata,
    )

    override fun convert(obj: MsgVote): Tx.MsgVote = Tx.MsgVote.newBuilder()
        .setProposalId(obj.proposalId.asJavaType)
        .setVoter(obj.voter)
        .setOption(Gov.VoteOption.forNumber(obj.option.number))
        .setMetadata(obj.metadata)
        .build()

}
