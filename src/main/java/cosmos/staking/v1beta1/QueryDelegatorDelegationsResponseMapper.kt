/*
 * Converts between the Kotlin QueryDelegatorDelegationsResponse and its protobuf counterpart in
 * both directions. Each list element goes to DelegationResponseMapper and the page info goes to
 * PageResponseMapper.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageResponseMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegatorDelegationsResponseMapper :
    ProtobufTypeMapper<QueryDelegatorDelegationsResponse, QueryOuterClass.QueryDelegatorDelegationsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegatorDelegationsResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDelegatorDelegationsResponse> =
        QueryOuterClass.QueryDelegatorDelegationsResponse.parser()

    /**
     * map keeps order and length, so three delegation responses in the message become three Kotlin
     * objects in the same order. An unset pagination reaches PageResponseMapper as the protobuf
     * default instance, not as null.
     */
    override fun convert(obj: QueryOuterClass.QueryDelegatorDelegationsResponse): QueryDelegatorDelegationsResponse =
        QueryDelegatorDelegationsResponse(
            delegationResponses = obj.delegationResponsesList.map { DelegationResponseMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination),
        )

    override fun convert(obj: QueryDelegatorDelegationsResponse): QueryOuterClass.QueryDelegatorDelegationsResponse =
        QueryOuterClass.QueryDelegatorDelegationsResponse.newBuilder().apply {
            // addAll appends to the builder's list, which starts empty here, so the built message
            // holds exactly the converted list.
            addAllDelegationResponses(obj.delegationResponses.map { DelegationResponseMapper.convert(it) })
            pagination = PageResponseMapper.convert(obj.pagination)
        }.build()
}
