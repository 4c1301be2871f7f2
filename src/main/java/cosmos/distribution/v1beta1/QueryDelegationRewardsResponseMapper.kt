/*
 * Converts between the Kotlin rewards response and the protobuf-generated message, one coin at a
 * time through DecCoinMapper. The descriptor and parser come straight from the generated class.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.DecCoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryDelegationRewardsResponseMapper :
    ProtobufTypeMapper<QueryDelegationRewardsResponse, QueryOuterClass.QueryDelegationRewardsResponse> {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryDelegationRewardsResponse.getDescriptor()

  override val parser: Parser<QueryOuterClass.QueryDelegationRewardsResponse> =
      QueryOuterClass.QueryDelegationRewardsResponse.parser()

  /**
   * Keeps list order, and an empty repeated field yields an empty list.
   */
  override fun convert(obj: QueryOuterClass.QueryDelegationRewardsResponse): QueryDelegationRewardsResponse =
      QueryDelegationRewardsResponse(obj.rewardsList.map { DecCoinMapper.convert(it) })

  override fun convert(obj: QueryDelegationRewardsResponse): QueryOuterClass.QueryDelegationRewardsResponse {
    val builder = QueryOuterClass.QueryDelegationRewardsResponse.newBuilder()
    // The builder starts fresh, so the message holds exactly these coins in the same order, and no
    // coins when the list is empty.
    builder.addAllRewards(obj.rewards.map { DecCoinMapper.convert(it) })
    return builder.build()
  }
}
