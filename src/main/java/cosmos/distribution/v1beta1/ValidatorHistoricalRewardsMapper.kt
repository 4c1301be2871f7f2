/*
 * Converts validator historical rewards in both directions between the Kotlin model and the
 * generated protobuf message. Each coin in the reward ratio list is handed to DecCoinMapper. The
 * message descriptor and parser come straight from the generated class.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.DecCoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

public object ValidatorHistoricalRewardsMapper :
    ProtobufTypeMapper<ValidatorHistoricalRewards, Distribution.ValidatorHistoricalRewards> {
  override val descriptor: Descriptors.Descriptor =
      Distribution.ValidatorHistoricalRewards.getDescriptor()

  override val parser: Parser<Distribution.ValidatorHistoricalRewards> =
      Distribution.ValidatorHistoricalRewards.parser()

  /**
   * Each ratio coin is mapped in list order, so an empty protobuf list yields an empty Kotlin
   * list; referenceCount goes through getAsKotlinType.
   */
  override fun convert(obj: Distribution.ValidatorHistoricalRewards): ValidatorHistoricalRewards =
      ValidatorHistoricalRewards(
          cumulativeRewardRatio = obj.cumulativeRewardRatioList.map (DecCoinMapper::convert),
          referenceCount = obj.referenceCount.getAsKotlinType()
      )

  /**
   * Does the reverse of the conversion above: coins are converted back one by one and added in the
   * same order before build.
   */
  override fun convert(obj: ValidatorHistoricalRewards): Distribution.ValidatorHistoricalRewards =
      Distribution.ValidatorHistoricalRewards.newBuilder()
          .addAllCumulativeRewardRatio (obj.cumulativeRewardRatio.map (DecCoinMapper::convert) )
          .setReferenceCount(obj.referenceCount.getAsJavaType())
          .build()


}
