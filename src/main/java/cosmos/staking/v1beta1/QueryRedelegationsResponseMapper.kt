/*
 * Converts in both directions between the Kotlin QueryRedelegationsResponse and its
 * protobuf-generated counterpart. Each redelegation entry is converted on its own by
 * RedelegationResponseMapper, keeping list order, and pagination goes through PageResponseMapper.
 * The descriptor and parser give the mapper base access to the protobuf form.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryRedelegationsResponseMapper :
    ProtobufTypeMapper<QueryRedelegationsResponse, QueryOuterClass.QueryRedelegationsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryRedelegationsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryRedelegationsResponse> =
        QueryOuterClass.QueryRedelegationsResponse.parser()

    /**
     * A protobuf message getter returns the default instance instead of null when the field is
     * unset, so pagination is still converted even if the message omitted it.
     */
    override fun convert(obj: QueryOuterClass.QueryRedelegationsResponse): QueryRedelegationsResponse =
        QueryRedelegationsResponse(
            obj.redelegationResponsesList.map { RedelegationResponseMapper.convert(it) },
            PageResponseMapper.convert(obj.pagination)
        )

    override fun convert(obj: QueryRedelegationsResponse): QueryOuterClass.QueryRedelegationsResponse {
        val builder = QueryOuterClass.QueryRedelegationsResponse.newBuilder()
        // If the list is empty, nothing is added and the built message has no redelegation
        // entries.
        builder.addAllRedelegationResponses(obj.redelegationResponses.map { RedelegationResponseMapper.convert(it) })
        builder.setPagination(PageResponseMapper.convert(obj.pagination))

        return builder.build()
    }

}
