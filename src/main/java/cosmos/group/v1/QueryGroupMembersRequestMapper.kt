/*
 * Maps QueryGroupMembersRequest to and from its protobuf-java message. The group id crosses
 * between Kotlin ULong and the Java-side type through asKotlinType and asJavaType, and pagination
 * is handed to PageRequestMapper in both directions.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageRequestMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryGroupMembersRequestMapper : ProtobufTypeMapper<QueryGroupMembersRequest, QueryOuterClass.QueryGroupMembersRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGroupMembersRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGroupMembersRequest> = QueryOuterClass.QueryGroupMembersRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryGroupMembersRequest): QueryGroupMembersRequest {
        return QueryGroupMembersRequest(
            groupId = obj.groupId.asKotlinType,
            pagination = PageRequestMapper.convert(obj.pagination)
        )
    }

    override fun convert(obj: QueryGroupMembersRequest): QueryOuterClass.QueryGroupMembersRequest {
        return QueryOuterClass.QueryGroupMembersRequest.newBuilder().apply {
            // The builder setter takes the Java-side type, so the ULong is converted first, and
            // the reverse convert undoes this with asKotlinType.
            groupId = obj.groupId.asJavaType
            // Pagination is non-null in the Kotlin class, so it is always set on the builder, even
            // when it holds only default values.
            pagination = PageRequestMapper.convert(obj.pagination)
        }.build()
    }

}
