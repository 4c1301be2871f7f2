/*
 * Converts between the Kotlin Vote and the generated Gov.Vote message, switching the proposal id
 * between Kotlin and Java integer types and converting each weighted option through
 * WeightedVoteOptionMapper in list order.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object VoteMapper : ProtobufTypeMapper<Vote, Gov.Vote> {

    override val descriptor: Descriptors.Descriptor = Gov.Vote.getDescriptor()
    override val parser: Parser<Gov.Vote> = Gov.Vote.parser()

    /**
     * proposalId arrives as the Java protobuf value, and asKotlinType turns it into the ULong that
     * the data class holds.
     */
    override fun convert(obj: Gov.Vote) = Vote(
        proposalId = obj.proposalId.asKotlinType,
        voter = obj.voter,
        options = obj.optionsList.map { WeightedVoteOptionMapper.convert(it) },
        metadata = obj.metadata
    )

    override fun convert(obj: Vote): Gov.Vote = Gov.Vote.newBuilder()
        .apply {
            setProposalId(obj.proposalId.asJavaType)
            setVoter(obj.voter)
            addAllOptions(obj.options.map { WeightedVoteOptionMapper.convert(it) })
            setMetadata(obj.metadata)
        }
        .build()
}
