/*
 * Converts a group proposal between the Kotlin data class and the protobuf message in both
 * directions, field by field in the same order. Nested values go to other mappers: timestamps to
 * TimestampMapper, the final tally to TallyResultMapper and each packed message to AnyMapper.
 * Enums cross by their numeric value. The descriptor and parser are the members the
 * ProtobufTypeMapper interface requires to describe and parse the protobuf form.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper
import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

object ProposalMapper: ProtobufTypeMapper<Proposal, Types.Proposal> {

    override val descriptor: Descriptors.Descriptor = Types.Proposal.getDescriptor()
    override val parser: Parser<Types.Proposal> = Types.Proposal.parser()

    /**
     * Repeated fields are copied into new Kotlin lists. The arguments are positional, so their
     * order must match the Proposal constructor exactly.
     */
    override fun convert(obj: Types.Proposal): Proposal {
        return Proposal(
            obj.id.getAsKotlinType(),
            obj.groupPolicyAddress,
            obj.metadata,
            obj.proposersList.map { it },
            TimestampMapper.convert(obj.submitTime),
            obj.groupVersion.getAsKotlinType(),
            obj.groupPolicyVersion.getAsKotlinType(),
            ProposalStatus.forNumber(obj.status.number),
            TallyResultMapper.convert(obj.finalTallyResult),
            TimestampMapper.convert(obj.votingPeriodEnd),
            ProposalExecutorResult.forNumber(obj.executorResult.number),
            obj.messagesList.map { AnyMapper.convert(it) },
            obj.title,
            obj.summary,
        )
    }

    override fun convert(obj: Proposal): Types.Proposal {
        return Types.Proposal.newBuilder()
            .also {
                it.id = obj.id.getAsJavaType()
                it.groupPolicyAddress = obj.groupPolicyAddress
                it.metadata = obj.metadata
                it.addAllProposers(obj.proposers.map { it })
                it.submitTime = TimestampMapper.convert(obj.submitTime)
                it.groupVersion = obj.groupVersion.getAsJavaType()
                it.groupPolicyVersion = obj.groupPolicyVersion.getAsJavaType()
                // Each enum is looked up by its wire number, so the Kotlin and protobuf enum types
                // must keep the same numbering for a value to survive a round trip.
                it.status = Types.ProposalStatus.forNumber(obj.status.number)
                it.finalTallyResult = TallyResultMapper.convert(obj.finalTallyResult)
                it.votingPeriodEnd = TimestampMapper.convert(obj.votingPeriodEnd)
                it.executorResult = Types.ProposalExecutorResult.forNumber(obj.executorResult.number)
                it.addAllMessages(obj.messages.map { AnyMapper.convert(it) })
                it.title = obj.title
                it.summary = obj.summary
            }.build()
    }

}
