/*
 * Converts the request to and from the generated class QueryOuterClass.QueryGranteeGrantsRequest,
 * and exposes that class's descriptor and parser to the base mapper. In both directions, grantee
 * is copied unchanged and pagination goes through PageRequestMapper.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageRequestMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/** Converts between QueryGranteeGrantsRequest and its protobuf message. */
public object QueryGranteeGrantsRequestMapper : ProtobufTypeMapper<QueryGranteeGrantsRequest,
    QueryOuterClass.QueryGranteeGrantsRequest> {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryGranteeGrantsRequest.getDescriptor()

  override val parser: Parser<QueryOuterClass.QueryGranteeGrantsRequest> =
      QueryOuterClass.QueryGranteeGrantsRequest.parser()

  override fun convert(obj: QueryOuterClass.QueryGranteeGrantsRequest): QueryGranteeGrantsRequest {
    // Protobuf getters return a default instance for an unset message field, so pagination is
    // never null here, even when the sender left it out.
    return QueryGranteeGrantsRequest(obj.grantee, PageRequestMapper.convert(obj.pagination))
  }

  override fun convert(obj: QueryGranteeGrantsRequest): QueryOuterClass.QueryGranteeGrantsRequest {
    @Suppress("DEPRECATION")
    return QueryOuterClass.QueryGranteeGrantsRequest.newBuilder().apply {
        // The Kotlin property assignments call the builder's setGrantee and setPagination on a
        // fresh builder.
        this.grantee = obj.grantee
        this.pagination = PageRequestMapper.convert(obj.pagination)
      }
      .build()
  }
}
