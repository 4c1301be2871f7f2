/*
 * Converts DuplicateVoteEvidence between the Kotlin data class and the protobuf-java
 * EvidenceOuterClass message. Both votes go through VoteMapper, the timestamp goes through
 * TimestampMapper, and the two Long power values are copied as they are. The overload is chosen by
 * the argument's type.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DuplicateVoteEvidenceMapper :
    ProtobufTypeMapper<DuplicateVoteEvidence, EvidenceOuterClass.DuplicateVoteEvidence> {

    /**
     * The schema descriptor and parser come straight from the generated protobuf class.
     */
    override val descriptor: Descriptors.Descriptor = EvidenceOuterClass.DuplicateVoteEvidence.getDescriptor()

    override val parser: Parser<EvidenceOuterClass.DuplicateVoteEvidence> =
        EvidenceOuterClass.DuplicateVoteEvidence.parser()

    override fun convert(obj: EvidenceOuterClass.DuplicateVoteEvidence): DuplicateVoteEvidence =
        DuplicateVoteEvidence(
            voteA = VoteMapper.convert(obj.voteA),
            voteB = VoteMapper.convert(obj.voteB),
            totalVotingPower = obj.totalVotingPower,
            validatorPower = obj.validatorPower,
            timestamp = TimestampMapper.convert(obj.timestamp),
        )

    override fun convert(obj: DuplicateVoteEvidence): EvidenceOuterClass.DuplicateVoteEvidence =
        EvidenceOuterClass.DuplicateVoteEvidence.newBuilder().apply {
            // Inside apply, these assignments call the builder's setters; build() then produces
            // the immutable message.
            voteA = VoteMapper.convert(obj.voteA)
            voteB = VoteMapper.convert(obj.voteB)
            totalVotingPower = obj.totalVotingPower
            validatorPower = obj.validatorPower
            timestamp = TimestampMapper.convert(obj.timestamp)
        }.build()
}
