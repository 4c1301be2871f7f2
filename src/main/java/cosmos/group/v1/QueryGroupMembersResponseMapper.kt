/*
 * Converts QueryGroupMembersResponse between the Kotlin data class and the protobuf-generated
 * QueryOuterClass message, in both directions. Each member goes through GroupMemberMapper one at a
 * time and pagination through PageResponseMapper, so the member order is kept as it is.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageResponseMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGroupMembersResponseMapper :
    ProtobufTypeMapper<QueryGroupMembersResponse, QueryOuterClass.QueryGroupMembersResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGroupMembersResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGroupMembersResponse> =
        QueryOuterClass.QueryGroupMembersResponse.parser()

    /**
     * Protobuf to Kotlin: the members list is mapped element by element, and an empty repeated
     * field yields an empty Kotlin list.
     */
    override fun convert(obj: QueryOuterClass.QueryGroupMembersResponse): QueryGroupMembersResponse {
        return QueryGroupMembersResponse(
            members = obj.membersList.map {
                GroupMemberMapper.convert(it)
            },
            pagination = PageResponseMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryGroupMembersResponse): QueryOuterClass.QueryGroupMembersResponse {
        return QueryOuterClass.QueryGroupMembersResponse.newBuilder()
            .addAllMembers(obj.members.map { GroupMemberMapper.convert(it) })
            .setPagination(PageResponseMapper.convert(obj.pagination))
            .build()
    }
}
