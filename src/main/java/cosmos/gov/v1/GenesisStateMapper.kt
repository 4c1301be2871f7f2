/*
 * Converts the governance genesis state between the protobuf Genesis.GenesisState and the Kotlin
 * GenesisState, in both directions. Each nested message is handed to its own mapper, so this
 * object only wires the fields together: the starting id goes through asKotlinType/asJavaType, and
 * repeated fields are converted element by element.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object GenesisStateMapper: ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

    override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()
    override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser()

    /**
     * Lists are mapped in order and keep duplicates. An unset singular message reads as protobuf's
     * default instance, not null, so its mapper gets that default.
     */
    override fun convert(obj: Genesis.GenesisState) = GenesisState(
        startingProposalId = obj.startingProposalId.asKotlinType,
        deposits = obj.depositsList.map { DepositMapper.convert(it) },
        votes = obj.votesList.map { VoteMapper.convert(it) },
        proposals = obj.proposalsList.map { ProposalMapper.convert(it) },
        depositParams = DepositParamsMapper.convert(obj.depositParams),
        votingParams = VotingParamsMapper.convert(obj.votingParams),
        tallyParams = TallyParamsMapper.convert(obj.tallyParams),
        params = ParamsMapper.convert(obj.params)
    )

    /**
     * addAll appends to the builder's empty repeated fields, so element order matches the Kotlin
     * lists.
     */
    override fun convert(obj: GenesisState) = Genesis.GenesisState.newBuilder()
        .setStartingProposalId(obj.startingProposalId.asJavaType)
        .addAllDeposits(obj.deposits.map { DepositMapper.convert(it) })
        .addAllVotes(obj.votes.map { VoteMapper.convert(it) })
        .addAllProposals(obj.proposals.map { ProposalMapper.convert(it) })
        .setDepositParams(DepositParamsMapper.convert(obj.depositParams))
        .setVotingParams(VotingParamsMapper.convert(obj.votingParams))
        .setTallyParams(TallyParamsMapper.convert(obj.tallyParams))
        .setParams(ParamsMapper.convert(obj.params))
        .build()

}
