/*
 * Converts a governance proposal between the Kotlin Proposal class and the generated Gov.Proposal
 * protobuf message, in both directions. Scalar fields are copied directly, while nested messages
 * go to AnyMapper, TallyResultMapper, TimestampMapper and CoinMapper through their convert
 * overload for the same direction.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import google.protobuf.AnyMapper
import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

object ProposalMapper : ProtobufTypeMapper<Proposal, Gov.Proposal> {

    override val descriptor: Descriptors.Descriptor = Gov.Proposal.getDescriptor()
    override val parser: Parser<Gov.Proposal> = Gov.Proposal.parser()

    /**
     * The status enum crosses by its numeric value, so ProposalStatus and Gov.ProposalStatus must
     * keep the same numbers, and total deposits are converted one coin at a time in list order.
     */
    override fun convert(obj: Gov.Proposal): Proposal =
        Proposal(
            proposalId = obj.proposalId.getAsKotlinType(),
            content = AnyMapper.convert(obj.content),
            status = ProposalStatus.forNumber(obj.status.number),
            finalTallyResult = TallyResultMapper.convert(obj.finalTallyResult),
            submitTime = TimestampMapper.convert(obj.submitTime),
            depositEndTime = TimestampMapper.convert(obj.depositEndTime),
            totalDeposit = obj.totalDepositList.map(CoinMapper::convert),
            votingStartTime = TimestampMapper.convert(obj.votingStartTime),
            votingEndTime = TimestampMapper.convert(obj.votingEndTime)
        )

    /**
     * Mirrors the other overload field for field; addAllTotalDeposit appends to the repeated
     * field, which starts empty on a new builder.
     */
    override fun convert(obj: Proposal): Gov.Proposal =
        Gov.Proposal.newBuilder()
            .setProposalId(obj.proposalId.getAsJavaType())
            .setContent(AnyMapper.convert(obj.content))
            .setStatus(Gov.ProposalStatus.forNumber(obj.status.number))
            .setFinalTallyResult(TallyResultMapper.convert(obj.finalTallyResult))
            .setSubmitTime(TimestampMapper.convert(obj.submitTime))
            .setDepositEndTime(TimestampMapper.convert(obj.depositEndTime))
            .addAllTotalDeposit(obj.totalDeposit.map(CoinMapper::convert))
            .setVotingStartTime(TimestampMapper.convert(obj.votingStartTime))
            .setVotingEndTime(TimestampMapper.convert(obj.votingEndTime))
            .build()

}
