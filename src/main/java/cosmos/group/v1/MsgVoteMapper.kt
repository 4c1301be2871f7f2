/*
 * Translates a group vote message between its Kotlin model and the generated protobuf Tx.MsgVote,
 * copying field by field in both directions. Enums cross over by numeric value, not by name, so
 * the Kotlin VoteOption and Exec numbers must line up with Types.VoteOption and Tx.Exec.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object MsgVoteMapper : ProtobufTypeMapper<MsgVote, Tx.MsgVote> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgVote.getDescriptor()

    override val parser: Parser<Tx.MsgVote> = Tx.MsgVote.parser()

    override fun convert(obj: Tx.MsgVote): MsgVote {
        return MsgVote(
            proposalId = obj.proposalId.asKotlinType,
voter = obj.voter,
        option = VoteOption
                        .forNumber(obj.option.getNumber())
            ,        metadata = obj.metadata,
        exec = Exec
                        .forNumber(obj.exec.getNumber())
            ,
        )
    }

    override fun convert(obj: MsgVote): Tx.MsgVote {
        return Tx.MsgVote.newBuilder()
                .setProposalId(obj.proposalId.asJavaType)
        .setVoter(obj.voter)
        .setOption(Types.VoteOption.forNumber(obj.option.number))
        .setMetadata(obj.metadata)
        .setExec(Tx.Exec.forNumber(obj.exec.number))
            .build()
    }

}
