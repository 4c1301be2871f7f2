/*
 * PeriodicVestingAccountMapper converts a PeriodicVestingAccount to and from its protobuf message.
 * It delegates the nested base vesting account to BaseVestingAccountMapper and each vesting period
 * to PeriodMapper, and copies startTime unchanged. Both directions handle the same three fields,
 * so a round trip keeps the periods in their original order.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object PeriodicVestingAccountMapper : ProtobufTypeMapper<PeriodicVestingAccount, Vesting.PeriodicVestingAccount> {
    override val descriptor: Descriptors.Descriptor = Vesting.PeriodicVestingAccount.getDescriptor()

    override val parser: Parser<Vesting.PeriodicVestingAccount> = Vesting.PeriodicVestingAccount.parser()

    override fun convert(obj: Vesting.PeriodicVestingAccount): PeriodicVestingAccount = PeriodicVestingAccount(
        BaseVestingAccountMapper.convert(obj.baseVestingAccount),
        obj.startTime,
        obj.vestingPeriodsList.map { PeriodMapper.convert(it) },
    )

    override fun convert(obj: PeriodicVestingAccount): Vesting.PeriodicVestingAccount =
        Vesting.PeriodicVestingAccount.newBuilder().also {
            // The builder field takes the protobuf message type, so the Kotlin base account is
            // converted through its mapper first.
            it.baseVestingAccount = BaseVestingAccountMapper.convert(obj.baseVestingAccount)
            it.startTime = obj.startTime
            it.addAllVestingPeriods(obj.vestingPeriods.map(PeriodMapper::convert))
        }.build()
}
