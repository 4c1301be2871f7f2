/*
 * Converts a group-membership query response between its Kotlin data class and the generated
 * protobuf message, in both directions. Each group entry goes through GroupInfoMapper and the
 * pagination block through PageResponseMapper, and the groups keep their list order either way.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGroupsByMemberResponseMapper : ProtobufTypeMapper<QueryGroupsByMemberResponse, QueryOuterClass.QueryGroupsByMemberResponse> {

    /**
     * Both values are read once from the generated message class when the object is initialised.
     */
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGroupsByMemberResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGroupsByMemberResponse> = QueryOuterClass.QueryGroupsByMemberResponse.parser()

    /**
     * An unset pagination field on a protobuf message reads as its default instance, so
     * PageResponseMapper always receives a non-null message here.
     */
    override fun convert(obj: QueryOuterClass.QueryGroupsByMemberResponse): QueryGroupsByMemberResponse {
        return QueryGroupsByMemberResponse(
            groups = obj.groupsList
                .map { GroupInfoMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryGroupsByMemberResponse): QueryOuterClass.QueryGroupsByMemberResponse {
        return QueryOuterClass.QueryGroupsByMemberResponse.newBuilder().also {
            // addAllGroups appends the converted entries in the same order as obj.groups.
            it.addAllGroups(obj.groups.map { GroupInfoMapper.convert(it) })
            it.pagination = PageResponseMapper.convert(obj.pagination)
        }.build()
    }

}
