/*
 * Translates a staking redelegation entry between the Kotlin RedelegationEntry data class and the
 * generated protobuf Staking.RedelegationEntry, in both directions. Most fields are copied as they
 * are. completionTime goes through TimestampMapper, and unbondingId goes through asKotlinType or
 * asJavaType.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object RedelegationEntryMapper : ProtobufTypeMapper<RedelegationEntry, Staking.RedelegationEntry> {
  /**
   * The descriptor and parser come straight from the generated message, so the mapper's protobuf
   * schema always matches Staking.RedelegationEntry.
   */
  override val descriptor: Descriptors.Descriptor = Staking.RedelegationEntry.getDescriptor()

  override val parser: Parser<Staking.RedelegationEntry> = Staking.RedelegationEntry.parser()

  override fun convert(obj: Staking.RedelegationEntry): RedelegationEntry = RedelegationEntry(
      creationHeight = obj.creationHeight,
      completionTime = TimestampMapper.convert(obj.completionTime),
      initialBalance = obj.initialBalance,
      sharesDst = obj.sharesDst,
      unbondingId = obj.unbondingId.asKotlinType,
      unbondingOnHoldRefCount = obj.unbondingOnHoldRefCount
  )

  override fun convert(obj: RedelegationEntry): Staking.RedelegationEntry = Staking.RedelegationEntry.newBuilder()
      .apply {
        creationHeight = obj.creationHeight
        completionTime = TimestampMapper.convert(obj.completionTime)
        initialBalance = obj.initialBalance
        sharesDst = obj.sharesDst
        // This mirrors the asKotlinType step in the other convert, and each direction applies
        // exactly one of the pair.
        unbondingId = obj.unbondingId.asJavaType
        unbondingOnHoldRefCount = obj.unbondingOnHoldRefCount
      }
      .build()
}
