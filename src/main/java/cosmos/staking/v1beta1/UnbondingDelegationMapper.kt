/*
 * Converts an unbonding delegation between the Kotlin UnbondingDelegation and the protobuf
 * Staking.UnbondingDelegation. It copies the two addresses and hands each entry to
 * UnbondingDelegationEntryMapper.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object UnbondingDelegationMapper : ProtobufTypeMapper<UnbondingDelegation, Staking.UnbondingDelegation> {

    override val descriptor: Descriptors.Descriptor = Staking.UnbondingDelegation.getDescriptor()

    override val parser: Parser<Staking.UnbondingDelegation> = Staking.UnbondingDelegation.parser()

    /**
     * map keeps order and count, so a message with two entries yields a two-item list in the same
     * order, and an empty list stays empty.
     */
    override fun convert(obj: Staking.UnbondingDelegation): UnbondingDelegation = UnbondingDelegation(
        delegatorAddress = obj.delegatorAddress,
        validatorAddress = obj.validatorAddress,
        entries = obj.entriesList.map { UnbondingDelegationEntryMapper.convert(it) },
    )

    override fun convert(obj: UnbondingDelegation): Staking.UnbondingDelegation =
        Staking.UnbondingDelegation.newBuilder().apply {
            delegatorAddress = obj.delegatorAddress
            validatorAddress = obj.validatorAddress
            // The fresh builder's entry list starts empty, so addAllEntries leaves exactly the
            // converted entries.
            addAllEntries(obj.entries.map { UnbondingDelegationEntryMapper.convert(it) })
        }.build()
}
