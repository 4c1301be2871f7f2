/*
 * Translates a vote on a proposal between the Kotlin MsgVote and the protobuf Tx.MsgVote, carrying
 * the proposal id, the voter and the chosen option.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object MsgVoteMapper : ProtobufTypeMapper<MsgVote, Tx.MsgVote> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgVote.getDescriptor()
    override val parser: Parser<Tx.MsgVote> = Tx.MsgVote.parser()

    override fun convert(obj: Tx.MsgVote): MsgVote {
        // The option moves between the two VoteOption enums by its number, not its name, so both
        // enums must give each option the same number.
        return MsgVote(obj.proposalId.asKotlinType, obj.voter, VoteOption.forNumber(obj.option.number))
    }

    override fun convert(obj: MsgVote): Tx.MsgVote {
        return Tx.MsgVote.newBuilder()
            .setProposalId(obj.proposalId.asJavaType)
            .setVoter(obj.voter)
            .setOption(Gov.VoteOption.forNumber(obj.option.number))
            .build()
    }

}
