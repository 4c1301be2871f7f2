/*
 * Converts QueryAllEvidenceRequest between the Kotlin data class and the protobuf-generated
 * QueryOuterClass.QueryAllEvidenceRequest. The single pagination field is converted by
 * PageRequestMapper in each direction.
 */
package cosmos.evidence.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper
import cosmos.evidence.v1beta1.QueryOuterClass.QueryAllEvidenceRequest as QueryAllEvidenceRequestDelegator

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryAllEvidenceRequestMapper :
    ProtobufTypeMapper<QueryAllEvidenceRequest, QueryAllEvidenceRequestDelegator> {
  override val descriptor: Descriptors.Descriptor = QueryAllEvidenceRequestDelegator.getDescriptor()

  override val parser: Parser<QueryAllEvidenceRequestDelegator> =
      QueryAllEvidenceRequestDelegator.parser()

  /**
   * A protobuf message getter returns the default instance when the field is unset, so pagination
   * is never null here. Converting that default instance gives the Kotlin page request.
   */
  override fun convert(obj: QueryAllEvidenceRequestDelegator): QueryAllEvidenceRequest =
      QueryAllEvidenceRequest(PageRequestMapper.convert(obj.pagination))

  override fun convert(obj: QueryAllEvidenceRequest): QueryAllEvidenceRequestDelegator =
      QueryAllEvidenceRequestDelegator.newBuilder().apply {
    // Converts the Kotlin page request back to its protobuf form before it is placed on the
    // builder.
    setPagination(PageRequestMapper.convert(obj.pagination))
  }.build()
}
