/*
 * Converts the group-policies-by-group request between the Kotlin data class and its protobuf
 * message. The group id changes type in each direction, and pagination goes through
 * PageRequestMapper.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object QueryGroupPoliciesByGroupRequestMapper :
  ProtobufTypeMapper<QueryGroupPoliciesByGroupRequest, QueryOuterClass.QueryGroupPoliciesByGroupRequest>
    {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryGroupPoliciesByGroupRequest.getDescriptor()

  override val parser: Parser<QueryOuterClass.QueryGroupPoliciesByGroupRequest> =
      QueryOuterClass.QueryGroupPoliciesByGroupRequest.parser()

  /**
   * The Kotlin groupId is a ULong. asKotlinType turns the value from the protobuf getter into that
   * type.
   */
  public override fun convert(obj: QueryOuterClass.QueryGroupPoliciesByGroupRequest):
      QueryGroupPoliciesByGroupRequest = QueryGroupPoliciesByGroupRequest(
      groupId = obj.groupId.asKotlinType,
      pagination = PageRequestMapper.convert(obj.pagination)
      )

  /**
   * asJavaType does the reverse for groupId, giving the type the protobuf builder setter expects.
   */
  public override fun convert(obj: QueryGroupPoliciesByGroupRequest):
      QueryOuterClass.QueryGroupPoliciesByGroupRequest =
      QueryOuterClass.QueryGroupPoliciesByGroupRequest.newBuilder().also { builder ->
      builder.groupId = obj.groupId.asJavaType
      // The Kotlin pagination is non-null, so the builder setter always receives a message.
      builder.pagination = PageRequestMapper.convert(obj.pagination)
      }.build()
}
