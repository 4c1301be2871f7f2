/*
 * Converts in both directions between the Kotlin ContinuousVestingAccount and the generated
 * protobuf message Vesting.ContinuousVestingAccount. The nested base account is converted through
 * BaseVestingAccountMapper. The descriptor and parser give the ProtobufTypeMapper base the message
 * schema and a way to read bytes.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ContinuousVestingAccountMapper: ProtobufTypeMapper<ContinuousVestingAccount, Vesting.ContinuousVestingAccount> {

  override val descriptor: Descriptors.Descriptor = Vesting.ContinuousVestingAccount.getDescriptor()
  override val parser: Parser<Vesting.ContinuousVestingAccount> = Vesting.ContinuousVestingAccount.parser()

  /**
   * An unset nested message reads as its default instance in protobuf-java, so the base account is
   * always converted, never null.
   */
  override fun convert(obj: Vesting.ContinuousVestingAccount): ContinuousVestingAccount {
    return ContinuousVestingAccount(
      baseVestingAccount = obj.baseVestingAccount.let(BaseVestingAccountMapper::convert),
      startTime = obj.startTime
    )
  }

  override fun convert(obj: ContinuousVestingAccount): Vesting.ContinuousVestingAccount {
    // Fields are set on a fresh builder, then build() yields the immutable message.
    return Vesting.ContinuousVestingAccount.newBuilder().also {
      it.baseVestingAccount = obj.baseVestingAccount.let(BaseVestingAccountMapper::convert)
      it.startTime = obj.startTime
    }.build()
  }
}
