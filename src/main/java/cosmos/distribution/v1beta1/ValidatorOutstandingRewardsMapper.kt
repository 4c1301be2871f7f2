/*
 * Converts in both directions between the Kotlin ValidatorOutstandingRewards and the
 * protobuf-generated Distribution.ValidatorOutstandingRewards message. The descriptor and parser
 * give the mapper base what it needs to read and write the message. Each coin goes through
 * DecCoinMapper individually, so list order is kept and an empty list stays empty.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.DecCoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object ValidatorOutstandingRewardsMapper : ProtobufTypeMapper<ValidatorOutstandingRewards, Distribution.ValidatorOutstandingRewards> {

    override val descriptor: Descriptors.Descriptor = Distribution.ValidatorOutstandingRewards.getDescriptor()

    override val parser: Parser<Distribution.ValidatorOutstandingRewards> = Distribution.ValidatorOutstandingRewards.parser()

    override fun convert(obj: Distribution.ValidatorOutstandingRewards): ValidatorOutstandingRewards {
        return ValidatorOutstandingRewards(
            rewards = obj.rewardsList.map { DecCoinMapper.convert(it) }
        )
    }

    /**
     * A fresh builder per call means nothing carries over between conversions.
     */
    override fun convert(obj: ValidatorOutstandingRewards): Distribution.ValidatorOutstandingRewards {
        return Distribution.ValidatorOutstandingRewards.newBuilder()
            .addAllRewards(obj.rewards.map { DecCoinMapper.convert(it) })
            .build()
    }

}
