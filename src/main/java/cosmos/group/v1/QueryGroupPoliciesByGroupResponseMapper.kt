/*
 * Converts a group-policies-by-group query response in both directions between the generated
 * protobuf Java class and the Kotlin data class. Each policy entry is delegated to
 * GroupPolicyInfoMapper and the pagination block to PageResponseMapper, while descriptor and
 * parser expose the message schema and its byte parser.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGroupPoliciesByGroupResponseMapper :
    ProtobufTypeMapper<QueryGroupPoliciesByGroupResponse, QueryOuterClass.QueryGroupPoliciesByGroupResponse> {

    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryGroupPoliciesByGroupResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryGroupPoliciesByGroupResponse> =
        QueryOuterClass.QueryGroupPoliciesByGroupResponse.parser()

    /**
     * Protobuf Java getters return a default instance for an unset message field, so pagination is
     * always converted here and is never null.
     */
    override fun convert(obj: QueryOuterClass.QueryGroupPoliciesByGroupResponse) = QueryGroupPoliciesByGroupResponse(
        groupPolicies = obj.groupPoliciesList.map { GroupPolicyInfoMapper.convert(it) },
        pagination = PageResponseMapper.convert(obj.pagination),
    )

    override fun convert(obj: QueryGroupPoliciesByGroupResponse): QueryOuterClass.QueryGroupPoliciesByGroupResponse =
        QueryOuterClass.QueryGroupPoliciesByGroupResponse.newBuilder()
            .addAllGroupPolicies(obj.groupPolicies.map { GroupPolicyInfoMapper.convert(it) })
            .setPagination(PageResponseMapper.convert(obj.pagination))
            .build()
}
