/*
 * Converts in both directions between the Kotlin response class and the protobuf-java generated
 * message. Each delegation element goes through DelegationResponseMapper and the pagination goes
 * through PageResponseMapper. The descriptor and parser come straight from the generated message
 * class.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageResponseMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorDelegationsResponseMapper :
    ProtobufTypeMapper<QueryValidatorDelegationsResponse, QueryOuterClass.QueryValidatorDelegationsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorDelegationsResponse.getDescriptor()!!
    override val parser: Parser<QueryOuterClass.QueryValidatorDelegationsResponse> = QueryOuterClass.QueryValidatorDelegationsResponse.parser()!!

    /**
     * The list is mapped in order, so an empty repeated field becomes an empty list. The
     * protobuf-java getter returns a default instance when pagination is unset, so the converter
     * always gets an object.
     */
    override fun convert(obj: QueryOuterClass.QueryValidatorDelegationsResponse): QueryValidatorDelegationsResponse {
        return QueryValidatorDelegationsResponse(
            delegationResponses = obj.delegationResponsesList.map { DelegationResponseMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination)
        )
    }

    /**
     * addAllDelegationResponses appends in list order, so three elements become repeated entries 0
     * to 2 unchanged.
     */
    override fun convert(obj: QueryValidatorDelegationsResponse): QueryOuterClass.QueryValidatorDelegationsResponse {
        return QueryOuterClass.QueryValidatorDelegationsResponse.newBuilder().apply {
            addAllDelegationResponses(obj.delegationResponses.map { DelegationResponseMapper.convert(it) })
            pagination = PageResponseMapper.convert(obj.pagination)
        }.build()
    }
}
