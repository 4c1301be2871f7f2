/*
 * Checks that the Kotlin governance types and their mapper objects produce protobuf bytes that the
 * Java generated classes parse with the same values. It covers v1 proposals, weighted votes and
 * v1beta1 proposals. Each case serializes a Kotlin value, parses it with the Java class and checks
 * selected fields. It then checks that deserializing and serializing again gives the same bytes or
 * an equal value. A second test covers empty input and an enum number the Kotlin side does not
 * declare.
 */
package jobs

import cosmos.base.v1beta1.Coin
import cosmos.gov.v1.Gov
import cosmos.gov.v1.MsgVoteWeighted
import cosmos.gov.v1.MsgVoteWeightedMapper
import cosmos.gov.v1.Proposal
import cosmos.gov.v1.ProposalMapper
import cosmos.gov.v1.ProposalStatus
import cosmos.gov.v1.TallyResult
import cosmos.gov.v1.Tx
import cosmos.gov.v1.VoteOption
import cosmos.gov.v1.WeightedVoteOption
import google.protobuf.Any
import google.protobuf.Timestamp
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import cosmos.gov.v1beta1.Gov as GovBeta
import cosmos.gov.v1beta1.Proposal as ProposalBeta
import cosmos.gov.v1beta1.ProposalMapper as ProposalBetaMapper
import cosmos.gov.v1beta1.TallyResult as TallyResultBeta

class GovTest {

    /**
     * ULong.MAX_VALUE - 1u sets the top bit, so the Java side, which holds uint64 as a signed
     * long, reads it as -2; the asserts convert back with toULong to compare.
     */
    private val big = ULong.MAX_VALUE - 1u
    /**
     * Shared Any message: the v1 proposal lists it among its messages, and the v1beta1 proposal
     * carries it as its single content value.
     */
    private val msg = Any("/cosmos.bank.v1beta1.MsgSend", byteArrayOf(1, 2, 3))

    @Test
    fun proposalsAndWeightedVotes() {
        val proposal = Proposal(
            id = big, messages = listOf(msg, Any("/x.Msg", byteArrayOf(9))),
            status = ProposalStatus.PROPOSAL_STATUS_VOTING_PERIOD,
            finalTallyResult = TallyResult("10", "2", "3", "4"),
            submitTime = Timestamp(1_700_000_000, 5), depositEndTime = Timestamp(1_700_000_100, 0),
            totalDeposit = listOf(Coin("uatom", "1000")),
            votingStartTime = Timestamp(1_700_000_200, 0), votingEndTime = Timestamp(1_700_000_300, 7),
            metadata = "ipfs://m", title = "t", summary = "s", proposer = "cosmos1p",
        )
        val bytes = ProposalMapper.serialize(proposal)
        val java = Gov.Proposal.parseFrom(bytes)
        // Java getters return the same 64 bits as a signed long, so toULong is needed to compare
        // with big.
        assertEquals(big, java.id.toULong())
        assertEquals("/x.Msg", java.getMessages(1).typeUrl)
        assertArrayEquals(byteArrayOf(1, 2, 3), java.getMessages(0).value.toByteArray())
        assertEquals(Gov.ProposalStatus.PROPOSAL_STATUS_VOTING_PERIOD, java.status)
        // The fourth TallyResult argument lands in noWithVetoCount, which pins the positional
        // order of the tally fields.
        assertEquals("4", java.finalTallyResult.noWithVetoCount)
        assertEquals(5, java.submitTime.nanos)
        assertEquals(1_700_000_300, java.votingEndTime.seconds)
        assertEquals("1000", java.getTotalDeposit(0).amount)
        assertEquals(listOf("ipfs://m", "t", "s", "cosmos1p"), listOf(java.metadata, java.title, java.summary, java.proposer))
        // Re-encoding the deserialized proposal must give identical bytes, which also covers the
        // byte arrays inside each Any.
        assertArrayEquals(bytes, ProposalMapper.serialize(ProposalMapper.deserialize(bytes)))

        val vote = MsgVoteWeighted(
            big, "cosmos1v",
            listOf(
                WeightedVoteOption(VoteOption.VOTE_OPTION_YES, "0.7"),
                WeightedVoteOption(VoteOption.VOTE_OPTION_NO_WITH_VETO, "0.3"),
            ),
            "why",
        )
        val javaVote = Tx.MsgVoteWeighted.parseFrom(MsgVoteWeightedMapper.serialize(vote))
        assertEquals(Gov.VoteOption.VOTE_OPTION_NO_WITH_VETO, javaVote.getOptions(1).option)
        assertEquals("0.7", javaVote.getOptions(0).weight)
        // The vote holds only strings, numbers and enums, and the decoded value is compared with
        // it directly.
        assertEquals(vote, MsgVoteWeightedMapper.deserialize(javaVote.toByteArray()))

        // v1beta1 layout: one content Any instead of a message list, and the id is read back as
        // proposalId.
        val old = ProposalBeta(
            big, msg, ProposalStatus.PROPOSAL_STATUS_REJECTED, TallyResultBeta("1", "2", "3", "4"),
            Timestamp(1, 0), Timestamp(2, 0), listOf(Coin("stake", "5")), Timestamp(3, 0), Timestamp(4, 0),
        )
        val oldBytes = ProposalBetaMapper.serialize(old)
        val javaOld = GovBeta.Proposal.parseFrom(oldBytes)
        assertEquals(GovBeta.ProposalStatus.PROPOSAL_STATUS_REJECTED, javaOld.status)
        // With tally arguments 1, 2, 3, 4 the Java no field returns 3, so the third positional
        // argument is the no count.
        assertEquals("3", javaOld.finalTallyResult.no)
        assertEquals(big, javaOld.proposalId.toULong())
        assertEquals(4, javaOld.votingEndTime.seconds)
        assertArrayEquals(oldBytes, ProposalBetaMapper.serialize(ProposalBetaMapper.deserialize(oldBytes)))
    }

    @Test
    fun unsetMessagesReadAsDefaultsAndUnknownStatusIsRefused() {
        // Zero bytes decode to defaults: the unspecified status, and zero-valued Timestamp and
        // TallyResult objects for the unset message fields rather than nulls.
        val empty = ProposalMapper.deserialize(ByteArray(0))
        assertEquals(ProposalStatus.PROPOSAL_STATUS_UNSPECIFIED, empty.status)
        assertEquals(Timestamp(0, 0), empty.submitTime)
        assertEquals(TallyResult("", "", "", ""), empty.finalTallyResult)

        // The Java builder accepts the raw status number 42, which matches no declared
        // ProposalStatus entry; the Kotlin deserializer must refuse it with an exception instead
        // of mapping it to some value.
        val unknown = Gov.Proposal.newBuilder().setStatusValue(42).build().toByteArray()
        assertThrows<RuntimeException> { ProposalMapper.deserialize(unknown) }
    }
}
