/*
 * Converts between the Kotlin QueryEvidenceRequest and its protobuf message, one field at a time.
 * The bytes are copied in both directions, so neither side shares an array with the other.
 */
package cosmos.evidence.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.evidence.v1beta1.QueryOuterClass.QueryEvidenceRequest

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryEvidenceRequestMapper :
    ProtobufTypeMapper<cosmos.evidence.v1beta1.QueryEvidenceRequest, QueryEvidenceRequest> {
  public override val descriptor: Descriptors.Descriptor = QueryEvidenceRequest.getDescriptor()

  public override val parser: Parser<QueryEvidenceRequest> = QueryEvidenceRequest.parser()

  override fun convert(obj: QueryEvidenceRequest): cosmos.evidence.v1beta1.QueryEvidenceRequest {
    // toByteArray returns a new copy of the immutable ByteString.
    return cosmos.evidence.v1beta1.QueryEvidenceRequest(obj.evidenceHash.toByteArray(), obj.hash)
  }

  override fun convert(obj: cosmos.evidence.v1beta1.QueryEvidenceRequest): QueryEvidenceRequest {
    val builder = QueryEvidenceRequest.newBuilder()
    // copyFrom snapshots the array, so later changes to it do not reach the message.
    builder.setEvidenceHash(ByteString.copyFrom(obj.evidenceHash))
    builder.setHash(obj.hash)
    return builder.build()
  }
}
