/*
 * Converts both ways between the Kotlin QueryAllEvidenceResponse and the protobuf QueryOuterClass
 * message of the same name. The import shadows the short name, so the fully qualified name marks
 * the Kotlin class. Each evidence entry passes through AnyMapper and pagination through
 * PageResponseMapper.
 */
package cosmos.evidence.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper
import cosmos.evidence.v1beta1.QueryOuterClass.QueryAllEvidenceResponse

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryAllEvidenceResponseMapper :
    ProtobufTypeMapper<cosmos.evidence.v1beta1.QueryAllEvidenceResponse, QueryAllEvidenceResponse> {
  /**
   * The descriptor and parser fulfil the ProtobufTypeMapper contract for the protobuf side.
   */
  public override val descriptor: Descriptors.Descriptor = QueryAllEvidenceResponse.getDescriptor()

  public override val parser: Parser<QueryAllEvidenceResponse> = QueryAllEvidenceResponse.parser()

  override fun convert(obj: QueryAllEvidenceResponse): cosmos.evidence.v1beta1.QueryAllEvidenceResponse {
    // The map keeps the order of the evidence entries.
    val list = obj.evidenceList.map {
		AnyMapper.convert(it)
	}
    // A protobuf getter yields the default instance when the field is unset, so an unset value
    // still converts.
    val response = PageResponseMapper.convert(obj.pagination)
    return cosmos.evidence.v1beta1.QueryAllEvidenceResponse(list, response)
  }

  override fun convert(obj: cosmos.evidence.v1beta1.QueryAllEvidenceResponse): QueryAllEvidenceResponse {
    val builder = QueryAllEvidenceResponse.newBuilder()
    val list = obj.evidence.map {
		AnyMapper.convert(it)
	}
    // The builder is new, so after this call it holds exactly the converted entries.
    builder.addAllEvidence(list)
    builder.setPagination(PageResponseMapper.convert(obj.pagination))
    return builder.build()
  }
}
