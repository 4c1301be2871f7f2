/*
 * Converts between the Kotlin QueryGroupsResponse data class and its generated protobuf message,
 * in both directions, by passing each group to GroupInfoMapper and the page metadata to
 * PageResponseMapper.
 */
package cosmos.group.v1

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGroupsResponseMapper :
    ProtobufTypeMapper<QueryGroupsResponse, QueryOuterClass.QueryGroupsResponse> {

    override val descriptor = QueryOuterClass.QueryGroupsResponse.getDescriptor()
    override val parser = QueryOuterClass.QueryGroupsResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryGroupsResponse) = QueryGroupsResponse(
        obj.groupsList.map { GroupInfoMapper.convert(it) },
        PageResponseMapper.convert(obj.pagination)
    )

    override fun convert(obj: QueryGroupsResponse) = QueryOuterClass.QueryGroupsResponse.newBuilder().apply {
        // Groups keep their list order in both directions, because each element is mapped one to
        // one.
        addAllGroups(obj.groups.map { GroupInfoMapper.convert(it) })
        pagination = PageResponseMapper.convert(obj.pagination)

    }.build()

}
