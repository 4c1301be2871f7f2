/*
 * Copies the single denom field between the Kotlin QueryDenomMetadataRequest and its protobuf-java
 * message in both directions. The descriptor and parser are bound to that generated message type.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDenomMetadataRequestMapper :
    ProtobufTypeMapper<QueryDenomMetadataRequest, QueryOuterClass.QueryDenomMetadataRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDenomMetadataRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryDenomMetadataRequest> = QueryOuterClass.QueryDenomMetadataRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryDenomMetadataRequest) = QueryDenomMetadataRequest(
        denom = obj.denom,
    )

    override fun convert(obj: QueryDenomMetadataRequest): QueryOuterClass.QueryDenomMetadataRequest {
        val builder = QueryOuterClass.QueryDenomMetadataRequest.newBuilder()

        builder.denom = obj.denom

        return builder.build()
    }
}
