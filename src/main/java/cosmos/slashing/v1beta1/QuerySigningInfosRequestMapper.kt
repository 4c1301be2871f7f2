/*
 * Converts QuerySigningInfosRequest to and from its protobuf message, passing the pagination field
 * through PageRequestMapper each way, so the only work done here is wrapping that nested value.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QuerySigningInfosRequestMapper :
  ProtobufTypeMapper<QuerySigningInfosRequest,
      QueryOuterClass.QuerySigningInfosRequest> {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QuerySigningInfosRequest.getDescriptor()

  override val parser: Parser<QueryOuterClass.QuerySigningInfosRequest> =
      QueryOuterClass.QuerySigningInfosRequest.parser()

  override fun convert(obj: QueryOuterClass.QuerySigningInfosRequest):
      QuerySigningInfosRequest {
    // getPagination returns a default PageRequest message when the field is unset, so the
    // converted request still gets a pagination value to hold.
    return QuerySigningInfosRequest(
        PageRequestMapper.convert(obj.getPagination()),
    )
  }

  override fun convert(obj: QuerySigningInfosRequest):
      QueryOuterClass.QuerySigningInfosRequest {
    val request = QueryOuterClass.QuerySigningInfosRequest.newBuilder().apply {
      setPagination(PageRequestMapper.convert(obj.pagination))
    }.build()
    return request
  }
}
