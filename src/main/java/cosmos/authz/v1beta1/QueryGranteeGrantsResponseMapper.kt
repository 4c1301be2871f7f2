/*
 * Converts the response to and from QueryOuterClass.QueryGranteeGrantsResponse, with descriptor
 * and parser taken from the generated class. Grants are converted one at a time by
 * GrantAuthorizationMapper, and pagination by PageResponseMapper.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageResponseMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/** Converts between QueryGranteeGrantsResponse and its protobuf message. */
public object QueryGranteeGrantsResponseMapper : ProtobufTypeMapper<QueryGranteeGrantsResponse,
    QueryOuterClass.QueryGranteeGrantsResponse> {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QueryGranteeGrantsResponse.getDescriptor()

  override val parser: Parser<QueryOuterClass.QueryGranteeGrantsResponse> =
      QueryOuterClass.QueryGranteeGrantsResponse.parser()

  override fun convert(obj: QueryOuterClass.QueryGranteeGrantsResponse): QueryGranteeGrantsResponse
      {
    // Grants keep their order. A message with no grants gives an empty list, and an unset
    // pagination arrives as the default instance.
    return QueryGranteeGrantsResponse(
      obj.grantsList.map { GrantAuthorizationMapper.convert(it) },
      PageResponseMapper.convert(obj.pagination)
    )
  }

  override fun convert(obj: QueryGranteeGrantsResponse): QueryOuterClass.QueryGranteeGrantsResponse
      {
    @Suppress("DEPRECATION")
    return QueryOuterClass.QueryGranteeGrantsResponse.newBuilder().apply {
        // addAllGrants appends to the fresh builder's empty repeated field, so three Kotlin grants
        // become exactly three message grants in the same order.
        this.addAllGrants(obj.grants.map { GrantAuthorizationMapper.convert(it) })
        this.pagination = PageResponseMapper.convert(obj.pagination)
      }
      .build()
  }
}
