/*
 * Converts between the Kotlin QueryCommunityPoolResponse and the protobuf-java message of the same
 * name. Each pool entry goes through DecCoinMapper in both directions, and the order of the list
 * is kept.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.DecCoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryCommunityPoolResponseMapper :
		ProtobufTypeMapper<QueryCommunityPoolResponse, QueryOuterClass.QueryCommunityPoolResponse> {
	/**
	 * Descriptor and parser of the protobuf-java message that this mapper exposes.
	 */
	public override val descriptor: Descriptors.Descriptor =
			QueryOuterClass.QueryCommunityPoolResponse.getDescriptor()

	public override val parser: Parser<QueryOuterClass.QueryCommunityPoolResponse> = QueryOuterClass.QueryCommunityPoolResponse.parser()

	override
	public fun convert(obj: QueryOuterClass.QueryCommunityPoolResponse): QueryCommunityPoolResponse {
		// A message with no pool entries gives an empty list, because protobuf-java returns an
		// empty list for an unset repeated field.
		return QueryCommunityPoolResponse(
				obj.poolList.map { DecCoinMapper.convert(it) }
		)
	}

	override
	public fun convert(obj: QueryCommunityPoolResponse): QueryOuterClass.QueryCommunityPoolResponse {
		return QueryOuterClass.QueryCommunityPoolResponse.newBuilder().apply {
			// The builder starts empty and addAllPool appends, so the message holds exactly the
			// mapped entries in their original order.
			this.addAllPool(obj.pool.map { DecCoinMapper.convert(it) })
		}.build()
	}
}
