/*
 * Converts the response in both directions between the Kotlin data class and the generated
 * QueryOuterClass message. Each grant goes through GrantAuthorizationMapper and the pagination
 * through PageResponseMapper. The descriptor and parser come from the generated message class.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGranterGrantsResponseMapper :
    ProtobufTypeMapper<QueryGranterGrantsResponse, QueryOuterClass.QueryGranterGrantsResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGranterGrantsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGranterGrantsResponse> = QueryOuterClass.QueryGranterGrantsResponse.parser()

    override fun convert(obj: QueryGranterGrantsResponse): QueryOuterClass.QueryGranterGrantsResponse {
        val builder = QueryOuterClass.QueryGranterGrantsResponse.newBuilder()
        // Grants are converted in list order and added in one call. An empty list leaves the
        // repeated field empty.
        builder.addAllGrants(obj.grants.map { GrantAuthorizationMapper.convert(it) })
        builder.setPagination(PageResponseMapper.convert(obj.pagination))
        return builder.build()
    }

    /**
     * The repeated field is mapped into a new Kotlin list in its stored order. A missing
     * pagination arrives as the protobuf default instance.
     */
    override fun convert(obj: QueryOuterClass.QueryGranterGrantsResponse): QueryGranterGrantsResponse = QueryGranterGrantsResponse(
        obj.grantsList.map { GrantAuthorizationMapper.convert(it) },
        PageResponseMapper.convert(obj.pagination),
    )
}
