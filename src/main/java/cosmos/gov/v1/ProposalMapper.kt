/*
 * Converts cosmos gov v1 proposals in both directions between the generated Gov.Proposal protobuf
 * message and the Kotlin Proposal data class, one field at a time. Nested values go through their
 * own mappers (Any, Timestamp, Coin, TallyResult), and the status enum crosses over by its numeric
 * value rather than by name.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import google.protobuf.AnyMapper
import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

/**
 * Holds no state of its own; parser and descriptor come straight from the generated message class,
 * and the two convert overloads must stay field-for-field mirrors of each other.
 */
object ProposalMapper : ProtobufTypeMapper<Proposal, Gov.Proposal> {

    override val parser: Parser<Gov.Proposal> = Gov.Proposal.parser()
    override val descriptor: Descriptors.Descriptor = Gov.Proposal.getDescriptor()

    /**
     * Proto-to-Kotlin direction: repeated fields become lists through map, and the status is
     * looked up by number, so a number with no matching ProposalStatus entry makes forNumber
     * throw.
     */
    override fun convert(obj: Gov.Proposal) = Proposal(
        id = obj.id.asKotlinType,
        messages = obj.messagesList.map { AnyMapper.convert(it) },
        status = obj.status.let { ProposalStatus.forNumber(it.number) },
        finalTallyResult = obj.finalTallyResult.let(TallyResultMapper::convert),
        submitTime = obj.submitTime.let(TimestampMapper::convert),
        depositEndTime = obj.depositEndTime.let(TimestampMapper::convert),
        totalDeposit = obj.totalDepositList.map(CoinMapper::convert),
        votingStartTime = obj.votingStartTime.let(TimestampMapper::convert),
        votingEndTime = obj.votingEndTime.let(TimestampMapper::convert),
        metadata = obj.metadata,
        title = obj.title,
        summary = obj.summary,
        proposer = obj.proposer,
    )

    override fun convert(obj: Proposal): Gov.Proposal {
        val builder = Gov.Proposal.newBuilder()
        builder.id = obj.id.asJavaType
        // Repeated fields are appended with addAll onto a fresh builder, so each call starts from
        // empty lists.
        builder.addAllMessages(obj.messages.map { AnyMapper.convert(it) })
        // Status is matched by number. For example, PROPOSAL_STATUS_PASSED carries 3 and becomes
        // the generated constant numbered 3.
        builder.status = obj.status.let { Gov.ProposalStatus.forNumber(it.number) }
        builder.finalTallyResult = obj.finalTallyResult.let(TallyResultMapper::convert)
        builder.submitTime = obj.submitTime.let(TimestampMapper::convert)
        builder.depositEndTime = obj.depositEndTime.let(TimestampMapper::convert)
        builder.addAllTotalDeposit(obj.totalDeposit.map(CoinMapper::convert))
        builder.votingStartTime = obj.votingStartTime.let(TimestampMapper::convert)
        builder.votingEndTime = obj.votingEndTime.let(TimestampMapper::convert)
        builder.metadata = obj.metadata
        builder.title = obj.title
        builder.summary = obj.summary
        builder.proposer = obj.proposer
        return builder.build()
    }
}
