/*
 * Converts between the Kotlin QueryEvidenceResponse and the generated QueryOuterClass message in
 * both directions. The descriptor and parser let the ProtobufTypeMapper base handle raw messages,
 * and the evidence field passes through AnyMapper each way.
 */
package cosmos.evidence.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryEvidenceResponseMapper : ProtobufTypeMapper<QueryEvidenceResponse, QueryOuterClass.QueryEvidenceResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryEvidenceResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryEvidenceResponse> = QueryOuterClass.QueryEvidenceResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryEvidenceResponse): QueryEvidenceResponse {
        return QueryEvidenceResponse(
            evidence = AnyMapper.convert(obj.evidence),
        )
    }

    override fun convert(obj: QueryEvidenceResponse): QueryOuterClass.QueryEvidenceResponse {
        return QueryOuterClass.QueryEvidenceResponse.newBuilder().apply {
            // Inside apply, this assignment sets the builder's evidence field, and build() then
            // produces the immutable message.
            evidence = AnyMapper.convert(obj.evidence)
        }.build()
    }

}
