/*
 * Converts a vesting account between the Kotlin BaseVestingAccount and the protobuf Java
 * Vesting.BaseVestingAccount. The base account passes through BaseAccountMapper and every coin
 * through CoinMapper.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.auth.v1beta1.BaseAccountMapper
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object BaseVestingAccountMapper : ProtobufTypeMapper<BaseVestingAccount, Vesting.BaseVestingAccount> {

    override val descriptor: Descriptors.Descriptor = Vesting.BaseVestingAccount.getDescriptor()

    override val parser: Parser<Vesting.BaseVestingAccount> = Vesting.BaseVestingAccount.parser()

    /**
     * Each coin list keeps its order, and an empty protobuf list becomes an empty Kotlin list.
     */
    override fun convert(obj: Vesting.BaseVestingAccount): BaseVestingAccount {
        return BaseVestingAccount(
            baseAccount = BaseAccountMapper.convert(obj.baseAccount),
            originalVesting = obj.originalVestingList.map { CoinMapper.convert(it) },
            delegatedFree = obj.delegatedFreeList.map { CoinMapper.convert(it) },
            delegatedVesting = obj.delegatedVestingList.map { CoinMapper.convert(it) },
            endTime = obj.endTime,
        )
    }

    override fun convert(obj: BaseVestingAccount): Vesting.BaseVestingAccount {
        // Inside apply, the baseAccount and endTime assignments call the builder's setters through
        // Kotlin property syntax, and addAll appends each converted coin list. build then returns
        // the finished message.
        return Vesting.BaseVestingAccount.newBuilder().apply {
            baseAccount = BaseAccountMapper.convert(obj.baseAccount)
            addAllOriginalVesting(obj.originalVesting.map { CoinMapper.convert(it) })
            addAllDelegatedFree(obj.delegatedFree.map { CoinMapper.convert(it) })
            addAllDelegatedVesting(obj.delegatedVesting.map { CoinMapper.convert(it) })
            endTime = obj.endTime
        }.build()
    }
}
