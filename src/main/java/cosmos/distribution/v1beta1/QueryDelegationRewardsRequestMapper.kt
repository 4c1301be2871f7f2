/*
 * Copies the two address strings between the Kotlin QueryDelegationRewardsRequest and its
 * protobuf-java message, in both directions and with no other change.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryDelegationRewardsRequestMapper :
		ProtobufTypeMapper<QueryDelegationRewardsRequest,
		QueryOuterClass.QueryDelegationRewardsRequest> {
	public override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegationRewardsRequest.getDescriptor()

	public override val parser: Parser<QueryOuterClass.QueryDelegationRewardsRequest> = QueryOuterClass.QueryDelegationRewardsRequest
			.parser()

	override
	public fun convert(obj: QueryOuterClass.QueryDelegationRewardsRequest): QueryDelegationRewardsRequest {
		// The arguments are positional, so their order must match the constructor: delegator
		// address first, then validator address.
		return QueryDelegationRewardsRequest(
				obj.delegatorAddress,
				obj.validatorAddress
		)
	}

	override
	public fun convert(obj: QueryDelegationRewardsRequest): QueryOuterClass.QueryDelegationRewardsRequest {
		return QueryOuterClass.QueryDelegationRewardsRequest.newBuilder().apply {
			// Both properties are non-null Kotlin strings, so each builder setter, which rejects
			// null, always gets a value.
			this.setDelegatorAddress(obj.delegatorAddress)
			this.setValidatorAddress(obj.validatorAddress)
		}.build()
	}
}
