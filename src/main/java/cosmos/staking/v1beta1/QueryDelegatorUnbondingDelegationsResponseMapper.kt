/*
 * Converts a delegator's unbonding-delegations query response between the Kotlin data class and
 * its generated protobuf message, in both directions. Each unbonding entry goes through
 * UnbondingDelegationMapper one by one, keeping list order, and the pagination block goes through
 * PageResponseMapper. The descriptor and parser identify the protobuf message type to the mapper
 * framework.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegatorUnbondingDelegationsResponseMapper :
    ProtobufTypeMapper<QueryDelegatorUnbondingDelegationsResponse, QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse> = QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse): QueryDelegatorUnbondingDelegationsResponse {
        return QueryDelegatorUnbondingDelegationsResponse(
            obj.unbondingResponsesList.map { UnbondingDelegationMapper.convert(it) },
            obj.pagination.let { PageResponseMapper.convert(it) }
        )
    }

    override fun convert(obj: QueryDelegatorUnbondingDelegationsResponse): QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse {
        return QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse.newBuilder()
            .addAllUnbondingResponses(obj.unbondingResponses.map { UnbondingDelegationMapper.convert(it) })
            .setPagination(PageResponseMapper.convert(obj.pagination))
            .build()
    }

}
