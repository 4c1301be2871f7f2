/*
 * Converts the group-by-member request both ways between its protobuf message and the Kotlin data
 * class, copying the address directly and passing pagination through PageRequestMapper in each
 * direction.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGroupsByMemberRequestMapper :
  ProtobufTypeMapper<QueryGroupsByMemberRequest, QueryOuterClass.QueryGroupsByMemberRequest> {

  override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryGroupsByMemberRequest.getDescriptor()
  override val parser: Parser<QueryOuterClass.QueryGroupsByMemberRequest> =
      QueryOuterClass.QueryGroupsByMemberRequest.parser()

  override fun convert(obj: QueryOuterClass.QueryGroupsByMemberRequest): QueryGroupsByMemberRequest {
    // Protobuf getters return an empty string or a default PageRequest message for unset fields,
    // so neither value read here is null.
    return QueryGroupsByMemberRequest(obj.address, PageRequestMapper.convert(obj.pagination))
  }

  override fun convert(obj: QueryGroupsByMemberRequest): QueryOuterClass.QueryGroupsByMemberRequest {
    val builder = QueryOuterClass.QueryGroupsByMemberRequest.newBuilder()
    builder.address = obj.address
    builder.pagination = PageRequestMapper.convert(obj.pagination)
    return builder.build()
  }

}
