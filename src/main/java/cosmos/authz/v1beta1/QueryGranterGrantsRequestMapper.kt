/*
 * Converts the request in both directions between the Kotlin data class and the generated
 * QueryOuterClass message, copying fields one by one. The nested pagination is handed to
 * PageRequestMapper. Its descriptor and parser come from the generated message class.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGranterGrantsRequestMapper :
    ProtobufTypeMapper<QueryGranterGrantsRequest, QueryOuterClass.QueryGranterGrantsRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGranterGrantsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGranterGrantsRequest> = QueryOuterClass.QueryGranterGrantsRequest.parser()

    override fun convert(obj: QueryGranterGrantsRequest): QueryOuterClass.QueryGranterGrantsRequest {
        val builder = QueryOuterClass.QueryGranterGrantsRequest.newBuilder()
        // The pagination is always set here, because the data class field is non-null.
        builder.setGranter(obj.granter)
        builder.setPagination(PageRequestMapper.convert(obj.pagination))
        return builder.build()
    }

    /**
     * If the message has no pagination, the protobuf getter returns the default instance, and that
     * is what PageRequestMapper converts.
     */
    override fun convert(obj: QueryOuterClass.QueryGranterGrantsRequest): QueryGranterGrantsRequest = QueryGranterGrantsRequest(
        obj.granter,
        PageRequestMapper.convert(obj.pagination),
    )
}
