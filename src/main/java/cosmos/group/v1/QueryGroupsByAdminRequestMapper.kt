/*
 * Maps QueryGroupsByAdminRequest to and from its generated protobuf message. The admin string is
 * copied as it is. Pagination goes through PageRequestMapper in both directions.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryGroupsByAdminRequestMapper :
    ProtobufTypeMapper<QueryGroupsByAdminRequest, QueryOuterClass.QueryGroupsByAdminRequest> {

    override val descriptor: Descriptors.Descriptor
        get() = QueryOuterClass.QueryGroupsByAdminRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryGroupsByAdminRequest>
        get() = QueryOuterClass.QueryGroupsByAdminRequest.parser()

    /**
     * An unset pagination comes back from the protobuf getter as the default instance, so the
     * Kotlin side always holds a PageRequest.
     */
    override fun convert(obj: QueryOuterClass.QueryGroupsByAdminRequest): QueryGroupsByAdminRequest {
        return QueryGroupsByAdminRequest(
            obj.admin,
            PageRequestMapper.convert(obj.pagination)
        )
    }

    /**
     * setPagination always marks the field as present. A request read with pagination absent
     * therefore comes back with an explicit default pagination after a round trip.
     */
    override fun convert(obj: QueryGroupsByAdminRequest): QueryOuterClass.QueryGroupsByAdminRequest {
        return QueryOuterClass.QueryGroupsByAdminRequest.newBuilder()
            .setAdmin(obj.admin)
            .setPagination(PageRequestMapper.convert(obj.pagination))
            .build()
    }

}
