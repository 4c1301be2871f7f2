/*
 * Converts authz grants query requests in both directions between the Kotlin data class and the
 * generated protobuf message. The descriptor and parser describe that message. Each convert copies
 * the granter, grantee and message type URL directly and sends the nested pagination through
 * PageRequestMapper.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.authz.v1beta1.QueryOuterClass.QueryGrantsRequest
import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryGrantsRequestMapper : ProtobufTypeMapper<cosmos.authz.v1beta1.QueryGrantsRequest, QueryGrantsRequest> {

  override val descriptor: Descriptors.Descriptor = QueryGrantsRequest.getDescriptor()

  override val parser: Parser<QueryGrantsRequest> = QueryGrantsRequest.parser()

  /**
   * An unset protobuf message field returns its default instance, so pagination here is never
   * null.
   */
  override fun convert(obj: QueryGrantsRequest): cosmos.authz.v1beta1.QueryGrantsRequest =
    cosmos.authz.v1beta1.QueryGrantsRequest(
      granter = obj.granter,
      grantee = obj.grantee,
      msgTypeUrl = obj.msgTypeUrl,
      pagination = PageRequestMapper.convert(obj.pagination)
    )

  override fun convert(obj: cosmos.authz.v1beta1.QueryGrantsRequest): QueryGrantsRequest =
    QueryGrantsRequest.newBuilder().also { builder ->
      builder.granter = obj.granter
      builder.grantee = obj.grantee
      builder.msgTypeUrl = obj.msgTypeUrl
      builder.pagination = PageRequestMapper.convert(obj.pagination)
    }.build()
}
