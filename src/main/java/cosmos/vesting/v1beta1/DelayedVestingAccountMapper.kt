/*
 * Two-way converter between the Kotlin DelayedVestingAccount and Vesting.DelayedVestingAccount.
 * Its single nested base account is delegated to BaseVestingAccountMapper. The descriptor and
 * parser supply the message schema and byte parser.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DelayedVestingAccountMapper: ProtobufTypeMapper<DelayedVestingAccount, Vesting.DelayedVestingAccount> {

  override val descriptor: Descriptors.Descriptor = Vesting.DelayedVestingAccount.getDescriptor()
  override val parser: Parser<Vesting.DelayedVestingAccount> = Vesting.DelayedVestingAccount.parser()

  /**
   * protobuf-java returns a default instance for an unset message field, so conversion always has
   * a value.
   */
  override fun convert(obj: Vesting.DelayedVestingAccount): DelayedVestingAccount {
    return DelayedVestingAccount(
      baseVestingAccount = obj.baseVestingAccount.let(BaseVestingAccountMapper::convert)
    )
  }

  override fun convert(obj: DelayedVestingAccount): Vesting.DelayedVestingAccount {
    return Vesting.DelayedVestingAccount.newBuilder().also {
      it.baseVestingAccount = obj.baseVestingAccount.let(BaseVestingAccountMapper::convert)
    }.build()
  }
}
