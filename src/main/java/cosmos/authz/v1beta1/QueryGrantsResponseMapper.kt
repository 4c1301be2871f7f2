/*
 * Converts the grants query response between the Kotlin data class and the generated protobuf
 * message. Each grant is converted by GrantMapper in list order, and pagination by
 * PageResponseMapper. The descriptor and parser expose the message schema and byte parsing.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.authz.v1beta1.QueryOuterClass.QueryGrantsResponse
import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGrantsResponseMapper : ProtobufTypeMapper<cosmos.authz.v1beta1.QueryGrantsResponse, QueryGrantsResponse> {

  override val descriptor: Descriptors.Descriptor = QueryGrantsResponse.getDescriptor()

  override val parser: Parser<QueryGrantsResponse> = QueryGrantsResponse.parser()

  override fun convert(obj: QueryGrantsResponse): cosmos.authz.v1beta1.QueryGrantsResponse =
    cosmos.authz.v1beta1.QueryGrantsResponse(
      grants = obj.grantsList.map { GrantMapper.convert(it) },
      pagination = PageResponseMapper.convert(obj.pagination)
    )

  override fun convert(obj: cosmos.authz.v1beta1.QueryGrantsResponse): QueryGrantsResponse =
    QueryGrantsResponse.newBuilder().also { builder ->
      builder.addAllGrants(obj.grants.map { GrantMapper.convert(it) })
      builder.pagination = PageResponseMapper.convert(obj.pagination)
    }.build()
}
