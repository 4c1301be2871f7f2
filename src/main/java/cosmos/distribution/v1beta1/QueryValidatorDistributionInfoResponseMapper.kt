/*
 * Converts the validator distribution info response between the Kotlin
 * QueryValidatorDistributionInfoResponse and its protobuf message, in both directions. The
 * operator address is copied as is. The self-bond rewards and commission lists are mapped element
 * by element through DecCoinMapper, keeping their order.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.DecCoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorDistributionInfoResponseMapper : ProtobufTypeMapper<QueryValidatorDistributionInfoResponse, QueryOuterClass.QueryValidatorDistributionInfoResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorDistributionInfoResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryValidatorDistributionInfoResponse> = QueryOuterClass.QueryValidatorDistributionInfoResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryValidatorDistributionInfoResponse): QueryValidatorDistributionInfoResponse {
        return QueryValidatorDistributionInfoResponse(
            operatorAddress = obj.operatorAddress,
            selfBondRewards = obj.selfBondRewardsList.map(DecCoinMapper::convert),
            commission = obj.commissionList.map(DecCoinMapper::convert),
        )
    }

    override fun convert(obj: QueryValidatorDistributionInfoResponse): QueryOuterClass.QueryValidatorDistributionInfoResponse {
        return QueryOuterClass.QueryValidatorDistributionInfoResponse.newBuilder().apply {
            operatorAddress = obj.operatorAddress
            // Each DecCoin is converted to protobuf form before addAll appends it, so the repeated
            // field keeps the Kotlin list's order; an empty list adds nothing.
            addAllSelfBondRewards(obj.selfBondRewards.map(DecCoinMapper::convert))
            addAllCommission(obj.commission.map(DecCoinMapper::convert))
        }.build()
    }

}
