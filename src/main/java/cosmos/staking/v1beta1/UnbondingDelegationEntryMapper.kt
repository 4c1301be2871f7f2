/*
 * Converts one unbonding entry between the Kotlin UnbondingDelegationEntry and the protobuf
 * Staking.UnbondingDelegationEntry in both directions. Heights, counts and balance strings are
 * copied as they are, and the completion time goes through TimestampMapper. The unbonding id
 * crosses between the Kotlin ULong and the Java field type with asKotlinType and asJavaType.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object UnbondingDelegationEntryMapper :
    ProtobufTypeMapper<UnbondingDelegationEntry, Staking.UnbondingDelegationEntry> {

    override val descriptor: Descriptors.Descriptor = Staking.UnbondingDelegationEntry.getDescriptor()

    override val parser: Parser<Staking.UnbondingDelegationEntry> = Staking.UnbondingDelegationEntry.parser()

    override fun convert(obj: Staking.UnbondingDelegationEntry): UnbondingDelegationEntry = UnbondingDelegationEntry(
        creationHeight = obj.creationHeight,
        completionTime = TimestampMapper.convert(obj.completionTime),
        initialBalance = obj.initialBalance,
        balance = obj.balance,
        unbondingId = obj.unbondingId.asKotlinType,
        unbondingOnHoldRefCount = obj.unbondingOnHoldRefCount,
    )

    override fun convert(obj: UnbondingDelegationEntry): Staking.UnbondingDelegationEntry =
        Staking.UnbondingDelegationEntry.newBuilder().apply {
            creationHeight = obj.creationHeight
            // Inside apply these assignments call the builder's setters, with obj still the Kotlin
            // entry; TimestampMapper converts the Timestamp before it is set.
            completionTime = TimestampMapper.convert(obj.completionTime)
            initialBalance = obj.initialBalance
            balance = obj.balance
            // A Java field cannot hold a Kotlin ULong, so the id goes through asJavaType, the
            // reverse of the asKotlinType used when reading.
            unbondingId = obj.unbondingId.asJavaType
            unbondingOnHoldRefCount = obj.unbondingOnHoldRefCount
        }.build()
}
