/*
 * Converts the group-by-admin query response both ways between the protobuf message and the Kotlin
 * data class. Each group goes through GroupInfoMapper and the pagination goes through
 * PageResponseMapper, while descriptor and parser expose the message schema to ProtobufTypeMapper.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGroupsByAdminResponseMapper :
  ProtobufTypeMapper<QueryGroupsByAdminResponse, QueryOuterClass.QueryGroupsByAdminResponse> {

  override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGroupsByAdminResponse.getDescriptor()
  override val parser: Parser<QueryOuterClass.QueryGroupsByAdminResponse> =
      QueryOuterClass.QueryGroupsByAdminResponse.parser()

  override fun convert(obj: QueryOuterClass.QueryGroupsByAdminResponse): QueryGroupsByAdminResponse {
    // Groups are converted in list order, so they line up with the repeated protobuf field, and an
    // empty list stays empty.
    val mappedGroups = obj.groupsList.map {
      GroupInfoMapper.convert(it)
    }
    val mappedPage = PageResponseMapper.convert(obj.pagination)
    return QueryGroupsByAdminResponse(mappedGroups, mappedPage)
  }

  override fun convert(obj: QueryGroupsByAdminResponse): QueryOuterClass.QueryGroupsByAdminResponse {
    val builder = QueryOuterClass.QueryGroupsByAdminResponse.newBuilder()
    builder.addAllGroups(obj.groups.map { GroupInfoMapper.convert(it) })
    builder.pagination = PageResponseMapper.convert(obj.pagination)

    return builder.build()
  }

}
