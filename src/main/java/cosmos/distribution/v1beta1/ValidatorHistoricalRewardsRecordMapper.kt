/*
 * Converts the genesis record that pairs a validator address and period with its historical
 * rewards, in both directions between the Kotlin model and the protobuf message. The nested
 * rewards go to ValidatorHistoricalRewardsMapper, which in turn maps each coin through
 * DecCoinMapper, so this mapper relies on that one for the nested part.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

public object ValidatorHistoricalRewardsRecordMapper :
    ProtobufTypeMapper<ValidatorHistoricalRewardsRecord,
        Genesis.ValidatorHistoricalRewardsRecord> {
  override val descriptor: Descriptors.Descriptor =
      Genesis.ValidatorHistoricalRewardsRecord.getDescriptor()

  override val parser: Parser<Genesis.ValidatorHistoricalRewardsRecord> =
      Genesis.ValidatorHistoricalRewardsRecord.parser()

  /**
   * An unset rewards field reads as the protobuf default instance, so it converts to empty ratios
   * instead of failing; the address string is copied unchanged.
   */
  override fun convert(obj: Genesis.ValidatorHistoricalRewardsRecord):
      ValidatorHistoricalRewardsRecord = ValidatorHistoricalRewardsRecord(
      validatorAddress = obj.validatorAddress,
      period = obj.period.getAsKotlinType(),
      rewards = ValidatorHistoricalRewardsMapper.convert(obj.rewards),
  )

  /**
   * Period is turned back with getAsJavaType, the counterpart of the helper used when reading.
   */
  override fun convert(obj: ValidatorHistoricalRewardsRecord):
      Genesis.ValidatorHistoricalRewardsRecord =
      Genesis.ValidatorHistoricalRewardsRecord.newBuilder()
              .setValidatorAddress(obj.validatorAddress)
              .setPeriod(obj.period.getAsJavaType())
              .setRewards(ValidatorHistoricalRewardsMapper.convert(obj.rewards))
              .build()


}
