/*
 * Converts a weighted governance vote between the Kotlin MsgVoteWeighted and the protobuf
 * Tx.MsgVoteWeighted in both directions, field by field, and exposes the proto descriptor and
 * parser that ProtobufTypeMapper requires.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object MsgVoteWeightedMapper :
    ProtobufTypeMapper<MsgVoteWeighted, Tx.MsgVoteWeighted> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgVoteWeighted.getDescriptor()

    override val parser: Parser<Tx.MsgVoteWeighted> = Tx.MsgVoteWeighted.parser()

    override fun convert(obj: Tx.MsgVoteWeighted): MsgVoteWeighted {
        return MsgVoteWeighted(
            proposalId = obj.proposalId.asKotlinType,
            voter = obj.voter,
            options = obj.optionsList.map { WeightedVoteOptionMapper.convert(it) },
            metadata = obj.metadata,
        )
    }

    override fun convert(obj: MsgVoteWeighted): Tx.MsgVoteWeighted {
        return Tx.MsgVoteWeighted.newBuilder()
            .setProposalId(obj.proposalId.asJavaType)
            .setVoter(obj.voter)
            .addAllOptions(obj.options.map { WeightedVoteOptionMapper.convert(it) })
            .setMetadata(obj.metadata)
            .build()
    }
}
