/*
 * Converts rewards between the Kotlin data class and the generated protobuf
 * Distribution.ValidatorCurrentRewards, in both directions. Each coin goes through DecCoinMapper
 * one by one, keeping list order. The period is converted with getAsKotlinType one way and
 * getAsJavaType the other.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.DecCoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

public object ValidatorCurrentRewardsMapper :
    ProtobufTypeMapper<ValidatorCurrentRewards, Distribution.ValidatorCurrentRewards> {
  public override val descriptor: Descriptors.Descriptor = Distribution.ValidatorCurrentRewards.getDescriptor()

  public override val parser: Parser<Distribution.ValidatorCurrentRewards> = Distribution.ValidatorCurrentRewards.parser()

  override
  /**
   * An empty rewards list on the protobuf side gives an empty Kotlin list.
   */
  public fun convert(`obj`: Distribution.ValidatorCurrentRewards): ValidatorCurrentRewards = ValidatorCurrentRewards(
    obj.rewardsList.map { item -> DecCoinMapper.convert(item)  },
    obj.period.getAsKotlinType(),
  )

  override
  public fun convert(`obj`: ValidatorCurrentRewards): Distribution.ValidatorCurrentRewards =
      Distribution.ValidatorCurrentRewards.newBuilder().apply {
        // addAllRewards appends to the fresh builder, so the result holds exactly the converted
        // coins in order.
        addAllRewards(obj.rewards.map { item -> DecCoinMapper.convert(item)  })
        setPeriod(obj.period.getAsJavaType())
      }.build()
}
