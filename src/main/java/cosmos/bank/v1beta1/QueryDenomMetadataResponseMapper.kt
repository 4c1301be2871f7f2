/*
 * Converts in both directions between the Kotlin QueryDenomMetadataResponse and the generated
 * QueryOuterClass message, handing the nested metadata field to MetadataMapper. The descriptor and
 * parser bind this mapper to that generated message type.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDenomMetadataResponseMapper : ProtobufTypeMapper<QueryDenomMetadataResponse, QueryOuterClass.QueryDenomMetadataResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDenomMetadataResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryDenomMetadataResponse> = QueryOuterClass.QueryDenomMetadataResponse.parser()
    override fun convert(obj: QueryOuterClass.QueryDenomMetadataResponse): QueryDenomMetadataResponse {
        return QueryDenomMetadataResponse(
            metadata = MetadataMapper.convert(obj.metadata),
        )
    }
    /**
     * Each call builds a new protobuf message, and the apply block sets metadata on the builder
     * before build().
     */
    override fun convert(obj: QueryDenomMetadataResponse): QueryOuterClass.QueryDenomMetadataResponse = QueryOuterClass.QueryDenomMetadataResponse.newBuilder()
        .apply {
            metadata = MetadataMapper.convert(obj.metadata)
        }
        .build()
}
