/*
 * Maps QueryGroupPoliciesByAdminRequest between its Kotlin form and the protobuf-generated
 * message. In each direction the admin string is copied directly and pagination is handed to
 * PageRequestMapper.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageRequestMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGroupPoliciesByAdminRequestMapper :
    ProtobufTypeMapper<QueryGroupPoliciesByAdminRequest, QueryOuterClass.QueryGroupPoliciesByAdminRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGroupPoliciesByAdminRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGroupPoliciesByAdminRequest> =
        QueryOuterClass.QueryGroupPoliciesByAdminRequest.parser()

    /**
     * Protobuf to Kotlin: pagination is read through the message getter and converted, even when
     * the request carried none.
     */
    override fun convert(obj: QueryOuterClass.QueryGroupPoliciesByAdminRequest): QueryGroupPoliciesByAdminRequest {
        return QueryGroupPoliciesByAdminRequest(
            admin = obj.admin,
            pagination = PageRequestMapper.convert(obj.pagination)
        )
    }

    /**
     * Kotlin to protobuf: pagination is always set, because the Kotlin field is non-null.
     */
    override fun convert(obj: QueryGroupPoliciesByAdminRequest): QueryOuterClass.QueryGroupPoliciesByAdminRequest {
        return QueryOuterClass.QueryGroupPoliciesByAdminRequest.newBuilder()
            .setAdmin(obj.admin)
            .setPagination(PageRequestMapper.convert(obj.pagination))
            .build()
    }

}
