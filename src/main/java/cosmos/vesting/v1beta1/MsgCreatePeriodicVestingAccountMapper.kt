/*
 * Converts a periodic vesting account message between its Kotlin class and the protobuf-generated
 * Tx class, in both directions. The three plain fields are copied as they are, and each vesting
 * period is passed through PeriodMapper.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgCreatePeriodicVestingAccountMapper : ProtobufTypeMapper<MsgCreatePeriodicVestingAccount, Tx.MsgCreatePeriodicVestingAccount> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgCreatePeriodicVestingAccount.getDescriptor()
    override val parser: Parser<Tx.MsgCreatePeriodicVestingAccount> = Tx.MsgCreatePeriodicVestingAccount.parser()

    override fun convert(obj: Tx.MsgCreatePeriodicVestingAccount): MsgCreatePeriodicVestingAccount = MsgCreatePeriodicVestingAccount(
        fromAddress = obj.fromAddress,
        toAddress = obj.toAddress,
        startTime = obj.startTime,
        vestingPeriods = obj.vestingPeriodsList.map { PeriodMapper.convert(it) }
    )

    override fun convert(obj: MsgCreatePeriodicVestingAccount): Tx.MsgCreatePeriodicVestingAccount = Tx.MsgCreatePeriodicVestingAccount.newBuilder().apply {
        fromAddress = obj.fromAddress
        toAddress = obj.toAddress
        startTime = obj.startTime
        // Periods are converted one by one in list order and added together, so the protobuf
        // repeated field keeps the Kotlin list's order. An empty list adds nothing.
        addAllVestingPeriods(obj.vestingPeriods.map { PeriodMapper.convert(it) })
    }.build()

}
