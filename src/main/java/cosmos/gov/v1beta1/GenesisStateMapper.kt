/*
 * Converts the governance genesis state between the Kotlin GenesisState model and the protobuf
 * Genesis.GenesisState message in both directions, delegating each deposit, vote, proposal and
 * params block to its matching mapper object.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object GenesisStateMapper : ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

    override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()

    override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser()

    /**
     * Protobuf to Kotlin: the repeated fields are mapped element by element, keeping their order,
     * and the params getters return the default instance when a field is unset.
     */
    override fun convert(obj: Genesis.GenesisState) = GenesisState(
            startingProposalId = obj.startingProposalId.asKotlinType,
            deposits = obj.depositsList.map { DepositMapper.convert(it) },
            votes = obj.votesList.map { VoteMapper.convert(it) },
            proposals = obj.proposalsList.map { ProposalMapper.convert(it) },
            depositParams = DepositParamsMapper.convert(obj.depositParams),
            votingParams = VotingParamsMapper.convert(obj.votingParams),
            tallyParams = TallyParamsMapper.convert(obj.tallyParams)
    )

    /**
     * Kotlin to protobuf: a fresh builder receives each converted value, the addAll calls append
     * the lists in order, and build() produces the immutable message.
     */
    override fun convert(obj: GenesisState): Genesis.GenesisState = Genesis.GenesisState.newBuilder().also {
        it.setStartingProposalId(obj.startingProposalId.asJavaType)
        it.addAllDeposits(obj.deposits.map { DepositMapper.convert(it) })
        it.addAllVotes(obj.votes.map { VoteMapper.convert(it) })
        it.addAllProposals(obj.proposals.map { ProposalMapper.convert(it) })
        it.setDepositParams(DepositParamsMapper.convert(obj.depositParams))
        it.setVotingParams(VotingParamsMapper.convert(obj.votingParams))
        it.setTallyParams(TallyParamsMapper.convert(obj.tallyParams))
    }.build()

}
