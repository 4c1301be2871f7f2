/*
 * Converts validator reward records between the Kotlin data class and the generated protobuf
 * Genesis.ValidatorCurrentRewardsRecord. The address string is copied across as it is. The nested
 * rewards are converted by ValidatorCurrentRewardsMapper in both directions.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ValidatorCurrentRewardsRecordMapper :
    ProtobufTypeMapper<ValidatorCurrentRewardsRecord, Genesis.ValidatorCurrentRewardsRecord> {
  public override val descriptor: Descriptors.Descriptor = Genesis.ValidatorCurrentRewardsRecord.getDescriptor()

  public override val parser: Parser<Genesis.ValidatorCurrentRewardsRecord> =
      Genesis.ValidatorCurrentRewardsRecord.parser()

  override
  public fun convert(`obj`: Genesis.ValidatorCurrentRewardsRecord): ValidatorCurrentRewardsRecord =
      ValidatorCurrentRewardsRecord(
    obj.validatorAddress,
    ValidatorCurrentRewardsMapper.convert(obj.rewards),
  )

  override
  public fun convert(`obj`: ValidatorCurrentRewardsRecord): Genesis.ValidatorCurrentRewardsRecord =
      Genesis.ValidatorCurrentRewardsRecord.newBuilder().apply {
        setValidatorAddress(obj.validatorAddress)
        // The nested rewards go through ValidatorCurrentRewardsMapper before being set on the
        // builder.
        setRewards(ValidatorCurrentRewardsMapper.convert(obj.rewards))
      }.build()
}
