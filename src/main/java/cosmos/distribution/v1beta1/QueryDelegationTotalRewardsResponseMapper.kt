/*
 * Converts between the Kotlin response and the protobuf-java QueryOuterClass message in both
 * directions. Each reward and each coin passes through its own mapper, so list order and length
 * are kept and an empty list stays empty. The descriptor and parser tie this object to the
 * generated message class for byte-level work.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.DecCoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegationTotalRewardsResponseMapper : ProtobufTypeMapper<QueryDelegationTotalRewardsResponse, QueryOuterClass.QueryDelegationTotalRewardsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegationTotalRewardsResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDelegationTotalRewardsResponse> = QueryOuterClass.QueryDelegationTotalRewardsResponse.parser()

    /**
     * Reads the repeated fields through their list getters and maps each element into its Kotlin
     * type.
     */
    override fun convert(obj: QueryOuterClass.QueryDelegationTotalRewardsResponse): QueryDelegationTotalRewardsResponse {
        return QueryDelegationTotalRewardsResponse(
            obj.rewardsList.map { DelegationDelegatorRewardMapper.convert(it) },
            obj.totalList.map { DecCoinMapper.convert(it) }
        )
    }

    /**
     * Starts from a new builder on every call, so addAll fills empty repeated fields and nothing
     * carries over between calls.
     */
    override fun convert(obj: QueryDelegationTotalRewardsResponse): QueryOuterClass.QueryDelegationTotalRewardsResponse {
        return QueryOuterClass.QueryDelegationTotalRewardsResponse
            .newBuilder()
            .also { dsl ->
                dsl.addAllRewards(obj.rewards.map { DelegationDelegatorRewardMapper.convert(it) })
                dsl.addAllTotal(obj.total.map { DecCoinMapper.convert(it) })
            }.build()
    }

}
