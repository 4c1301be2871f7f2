/*
 * Round-trips the group module types through their mappers and the Java generated classes. It
 * covers group info, a paged member query response, a group policy whose decision policy is packed
 * in an Any, a proposal, and a paged vote query response. For each, the Kotlin value is
 * serialized, parsed on the Java side and spot-checked field by field. It is then decoded back and
 * compared by equality or by re-encoded bytes. The decision policy shows the nesting order: the
 * threshold policy is serialized first, and its bytes become the Any value inside the policy info.
 */
package jobs

import cosmos.base.query.v1beta1.PageResponse
import cosmos.group.v1.DecisionPolicyWindows
import cosmos.group.v1.GroupInfo
import cosmos.group.v1.GroupInfoMapper
import cosmos.group.v1.GroupMember
import cosmos.group.v1.GroupPolicyInfo
import cosmos.group.v1.GroupPolicyInfoMapper
import cosmos.group.v1.Member
import cosmos.group.v1.Proposal
import cosmos.group.v1.ProposalExecutorResult
import cosmos.group.v1.ProposalMapper
import cosmos.group.v1.ProposalStatus
import cosmos.group.v1.QueryGroupMembersResponse
import cosmos.group.v1.QueryGroupMembersResponseMapper
import cosmos.group.v1.QueryOuterClass
import cosmos.group.v1.QueryVotesByProposalResponse
import cosmos.group.v1.QueryVotesByProposalResponseMapper
import cosmos.group.v1.TallyResult
import cosmos.group.v1.ThresholdDecisionPolicy
import cosmos.group.v1.ThresholdDecisionPolicyMapper
import cosmos.group.v1.Types
import cosmos.group.v1.Vote
import cosmos.group.v1.VoteOption
import google.protobuf.Any
import google.protobuf.Duration
import google.protobuf.Timestamp
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GroupTest {

    /**
     * ULong.MAX_VALUE - 2u reads on the Java side as the signed long -3; asserts compare through
     * toULong. It is reused for ids, versions and the page total.
     */
    private val big = ULong.MAX_VALUE - 2u

    @Test
    fun groupPolicyProposalAndVotes() {
        // Positional order: id, admin, metadata, version, total weight as a decimal string,
        // creation time.
        val group = GroupInfo(big, "cosmos1admin", "g", big, "5", Timestamp(10, 1))
        val javaGroup = Types.GroupInfo.parseFrom(GroupInfoMapper.serialize(group))
        assertEquals(big, javaGroup.version.toULong())
        assertEquals("5", javaGroup.totalWeight)
        assertEquals(group, GroupInfoMapper.deserialize(javaGroup.toByteArray()))

        // Each GroupMember pairs the group id with a Member made of address, weight string,
        // metadata and added-at time; the page response carries a one-byte next key and total big.
        val members = QueryGroupMembersResponse(
            listOf(GroupMember(big, Member("cosmos1m", "2", "mm", Timestamp(11, 0)))),
            PageResponse(byteArrayOf(7), big),
        )
        val membersBytes = QueryGroupMembersResponseMapper.serialize(members)
        val javaMembers = QueryOuterClass.QueryGroupMembersResponse.parseFrom(membersBytes)
        assertEquals("cosmos1m", javaMembers.getMembers(0).member.address)
        assertEquals(11, javaMembers.getMembers(0).member.addedAt.seconds)
        assertEquals(big, javaMembers.pagination.total.toULong())
        // The byte comparison here also covers the next-key byte array in the page response.
        assertArrayEquals(membersBytes, QueryGroupMembersResponseMapper.serialize(QueryGroupMembersResponseMapper.deserialize(membersBytes)))

        // Windows hold a voting period of 86,400 s and a minimum execution period of 60 s plus 5
        // ns; the 5 ns checks that nanos survive in a nested Duration.
        val threshold = ThresholdDecisionPolicy("2", DecisionPolicyWindows(Duration(86_400, 0), Duration(60, 5)))
        val policy = GroupPolicyInfo(
            "cosmos1policy", big, "cosmos1admin", "pm", 3u,
            Any("/cosmos.group.v1.ThresholdDecisionPolicy", ThresholdDecisionPolicyMapper.serialize(threshold)),
            Timestamp(12, 0),
        )
        val policyBytes = GroupPolicyInfoMapper.serialize(policy)
        val javaPolicy = Types.GroupPolicyInfo.parseFrom(policyBytes)
        assertEquals("/cosmos.group.v1.ThresholdDecisionPolicy", javaPolicy.decisionPolicy.typeUrl)
        // unpack checks the type URL against the requested Java message type, so the URL given
        // when packing must name ThresholdDecisionPolicy or this call fails.
        val javaThreshold = javaPolicy.decisionPolicy.unpack(Types.ThresholdDecisionPolicy::class.java)
        assertEquals(86_400, javaThreshold.windows.votingPeriod.seconds)
        assertEquals(5, javaThreshold.windows.minExecutionPeriod.nanos)
        // convert maps the parsed Java message straight into the Kotlin type without going through
        // bytes, and must yield an equal policy.
        assertEquals(threshold, ThresholdDecisionPolicyMapper.convert(javaThreshold))
        assertArrayEquals(policyBytes, GroupPolicyInfoMapper.serialize(GroupPolicyInfoMapper.deserialize(policyBytes)))

        // Positional order: id, policy address, metadata, proposers, submit time, group version 4,
        // group policy version big, status, tally, voting period end, executor result, messages,
        // title, summary.
        val proposal = Proposal(
            big, "cosmos1policy", "pm", listOf("cosmos1a", "cosmos1b"), Timestamp(13, 0), 4u, big,
            ProposalStatus.PROPOSAL_STATUS_ACCEPTED, TallyResult("3", "0", "1", "0"), Timestamp(14, 0),
            ProposalExecutorResult.PROPOSAL_EXECUTOR_RESULT_SUCCESS,
            listOf(Any("/cosmos.bank.v1beta1.MsgSend", byteArrayOf(4))), "title", "summary",
        )
        val proposalBytes = ProposalMapper.serialize(proposal)
        val javaProposal = Types.Proposal.parseFrom(proposalBytes)
        assertEquals(listOf("cosmos1a", "cosmos1b"), javaProposal.proposersList)
        assertEquals(Types.ProposalStatus.PROPOSAL_STATUS_ACCEPTED, javaProposal.status)
        assertEquals(Types.ProposalExecutorResult.PROPOSAL_EXECUTOR_RESULT_SUCCESS, javaProposal.executorResult)
        // The yes count is the first tally argument, 3.
        assertEquals("3", javaProposal.finalTallyResult.yesCount)
        assertEquals(big, javaProposal.groupPolicyVersion.toULong())
        assertEquals(14, javaProposal.votingPeriodEnd.seconds)
        assertEquals("/cosmos.bank.v1beta1.MsgSend", javaProposal.getMessages(0).typeUrl)
        assertEquals("summary", javaProposal.summary)
        assertArrayEquals(proposalBytes, ProposalMapper.serialize(ProposalMapper.deserialize(proposalBytes)))

        // The first vote carries an empty reason and the page response an empty next key, so the
        // byte round trip also checks that default values re-encode the same way.
        val votes = QueryVotesByProposalResponse(
            listOf(
                Vote(big, "cosmos1a", VoteOption.VOTE_OPTION_YES, "", Timestamp(15, 0)),
                Vote(big, "cosmos1b", VoteOption.VOTE_OPTION_NO, "no", Timestamp(16, 0)),
            ),
            PageResponse(ByteArray(0), 2u),
        )
        val votesBytes = QueryVotesByProposalResponseMapper.serialize(votes)
        val javaVotes = QueryOuterClass.QueryVotesByProposalResponse.parseFrom(votesBytes)
        // Votes keep list order: index 1 is the second vote, NO at time 16.
        assertEquals(Types.VoteOption.VOTE_OPTION_NO, javaVotes.getVotes(1).option)
        assertEquals(16, javaVotes.getVotes(1).submitTime.seconds)
        assertEquals(big, javaVotes.getVotes(0).proposalId.toULong())
        assertArrayEquals(votesBytes, QueryVotesByProposalResponseMapper.serialize(QueryVotesByProposalResponseMapper.deserialize(votesBytes)))
    }
}
