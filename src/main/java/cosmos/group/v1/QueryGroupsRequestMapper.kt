/*
 * Translates the group-listing request between its Kotlin class and the generated protobuf
 * message, handing pagination, its only field, to PageRequestMapper in each direction.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGroupsRequestMapper : ProtobufTypeMapper<QueryGroupsRequest, QueryOuterClass.QueryGroupsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGroupsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGroupsRequest> = QueryOuterClass.QueryGroupsRequest.parser()

    /**
     * An unset pagination on the protobuf side reads as the default instance, so PageRequestMapper
     * still gets a non-null message.
     */
    override fun convert(obj: QueryOuterClass.QueryGroupsRequest): QueryGroupsRequest {
        return QueryGroupsRequest(
            pagination = PageRequestMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryGroupsRequest): QueryOuterClass.QueryGroupsRequest {
        return QueryOuterClass.QueryGroupsRequest.newBuilder().also {
            it.pagination = PageRequestMapper.convert(obj.pagination)
        }.build()
    }

}
