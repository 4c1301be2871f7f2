/*
 * Converts a group-policies-by-admin query response between the Kotlin data class and its
 * generated protobuf message, in both directions. Each list element goes through
 * GroupPolicyInfoMapper and pagination goes through PageResponseMapper, with element order kept.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryGroupPoliciesByAdminResponseMapper :
  ProtobufTypeMapper<QueryGroupPoliciesByAdminResponse, QueryOuterClass.QueryGroupPoliciesByAdminResponse> {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryGroupPoliciesByAdminResponse.getDescriptor()

  override val parser: Parser<QueryOuterClass.QueryGroupPoliciesByAdminResponse> =
      QueryOuterClass.QueryGroupPoliciesByAdminResponse.parser()

  /**
   * If pagination is unset in the message, the protobuf getter still returns a default instance,
   * so the Kotlin field always receives a value.
   */
  public override fun convert(obj: QueryOuterClass.QueryGroupPoliciesByAdminResponse):
      QueryGroupPoliciesByAdminResponse = QueryGroupPoliciesByAdminResponse(
      groupPolicies = obj.groupPoliciesList.map { GroupPolicyInfoMapper.convert(it) },
      pagination = PageResponseMapper.convert(obj.pagination)
      )

  /**
   * The builder starts empty, so addAllGroupPolicies leaves exactly the mapped list. An empty list
   * leaves the repeated field empty.
   */
  public override fun convert(obj: QueryGroupPoliciesByAdminResponse):
      QueryOuterClass.QueryGroupPoliciesByAdminResponse =
      QueryOuterClass.QueryGroupPoliciesByAdminResponse.newBuilder().also { builder ->
      builder.addAllGroupPolicies(obj.groupPolicies.map {
          GroupPolicyInfoMapper.convert(it) })
      builder.pagination = PageResponseMapper.convert(obj.pagination)
      }.build()
}
