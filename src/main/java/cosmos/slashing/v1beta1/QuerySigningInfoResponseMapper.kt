/*
 * Converts QuerySigningInfoResponse to and from its protobuf message, handing the nested
 * ValidatorSigningInfo to ValidatorSigningInfoMapper in both directions, so this mapper only wraps
 * or unwraps that single field.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QuerySigningInfoResponseMapper :
  ProtobufTypeMapper<QuerySigningInfoResponse,
      QueryOuterClass.QuerySigningInfoResponse> {
  override val descriptor: Descriptors.Descriptor =
      QueryOuterClass.QuerySigningInfoResponse.getDescriptor()

  override val parser: Parser<QueryOuterClass.QuerySigningInfoResponse> =
      QueryOuterClass.QuerySigningInfoResponse.parser()

  override fun convert(obj: QueryOuterClass.QuerySigningInfoResponse):
      QuerySigningInfoResponse {
    // Protobuf message getters return a default instance when the field is unset, so the non-null
    // Kotlin property always receives a value.
    return QuerySigningInfoResponse(
        ValidatorSigningInfoMapper.convert(obj.getValSigningInfo()),
    )
  }

  override fun convert(obj: QuerySigningInfoResponse):
      QueryOuterClass.QuerySigningInfoResponse {
    val response = QueryOuterClass.QuerySigningInfoResponse.newBuilder().apply {
      setValSigningInfo(ValidatorSigningInfoMapper.convert(obj.valSigningInfo))
    }.build()
    return response
  }
}
