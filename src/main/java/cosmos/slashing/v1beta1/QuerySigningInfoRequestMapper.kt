/*
 * Maps a QuerySigningInfoRequest to and from its generated protobuf message
 * QueryOuterClass.QuerySigningInfoRequest by copying the consensus address field each way, and
 * supplies the message descriptor and parser that the ProtobufTypeMapper contract asks for.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QuerySigningInfoRequestMapper :
  ProtobufTypeMapper<QuerySigningInfoRequest,
      QueryOuterClass.QuerySigningInfoRequest> {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QuerySigningInfoRequest.getDescriptor()

  override val parser: Parser<QueryOuterClass.QuerySigningInfoRequest> =
      QueryOuterClass.QuerySigningInfoRequest.parser()

  override fun convert(obj: QueryOuterClass.QuerySigningInfoRequest):
      QuerySigningInfoRequest {
    return QuerySigningInfoRequest(
        obj.getConsAddress(),
    )
  }

  /**
   * Uses the generated builder: apply sets the single field, then build() returns the immutable
   * message.
   */
  override fun convert(obj: QuerySigningInfoRequest):
      QueryOuterClass.QuerySigningInfoRequest {
    val request = QueryOuterClass.QuerySigningInfoRequest.newBuilder().apply {
      setConsAddress(obj.consAddress)
    }.build()
    return request
  }
}
