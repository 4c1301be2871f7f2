/*
 * Converts between the Kotlin Redelegation data class and the Staking.Redelegation protobuf
 * message, in both directions. The descriptor and parser expose the message schema and its byte
 * parser. Both convert overloads copy the three address strings and pass each entry through
 * RedelegationEntryMapper.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RedelegationMapper : ProtobufTypeMapper<Redelegation, Staking.Redelegation> {

    override val descriptor: Descriptors.Descriptor
        get() = Staking.Redelegation.getDescriptor()

    override val parser: Parser<Staking.Redelegation>
        get() = Staking.Redelegation.parser()

    override fun convert(obj: Staking.Redelegation): Redelegation {
        return Redelegation(
            obj.delegatorAddress,
            obj.validatorSrcAddress,
            obj.validatorDstAddress,
            obj.entriesList.map(RedelegationEntryMapper::convert)
        )
    }

    override fun convert(obj: Redelegation): Staking.Redelegation {
        return Staking.Redelegation.newBuilder()
            .setDelegatorAddress(obj.delegatorAddress)
            .setValidatorSrcAddress(obj.validatorSrcAddress)
            .setValidatorDstAddress(obj.validatorDstAddress)
            .addAllEntries(obj.entries.map(RedelegationEntryMapper::convert))
            .build()
    }
}
