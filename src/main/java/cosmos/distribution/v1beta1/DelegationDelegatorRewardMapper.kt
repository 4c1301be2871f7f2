/*
 * Converts DelegationDelegatorReward to and from Distribution.DelegationDelegatorReward. The
 * address string is copied as is, and each reward entry goes through DecCoinMapper in both
 * directions, so element conversion depends on that mapper.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.DecCoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DelegationDelegatorRewardMapper :
    ProtobufTypeMapper<DelegationDelegatorReward, Distribution.DelegationDelegatorReward> {

    override val descriptor: Descriptors.Descriptor = Distribution.DelegationDelegatorReward.getDescriptor()

    override val parser: Parser<Distribution.DelegationDelegatorReward> = Distribution.DelegationDelegatorReward.parser()

    /**
     * Rewards keep their order, and an empty rewardList gives an empty reward list.
     */
    override fun convert(obj: Distribution.DelegationDelegatorReward): DelegationDelegatorReward = DelegationDelegatorReward(
        validatorAddress = obj.validatorAddress,
        reward = obj.rewardList.map { DecCoinMapper.convert(it) },
    )

    override fun convert(obj: DelegationDelegatorReward): Distribution.DelegationDelegatorReward =
        Distribution.DelegationDelegatorReward.newBuilder().apply {
            // Inside apply this assignment uses the builder's setter, and addAllReward appends the
            // converted coins to the new builder in list order.
            validatorAddress = obj.validatorAddress
            addAllReward(obj.reward.map { DecCoinMapper.convert(it) })
        }.build()
}
