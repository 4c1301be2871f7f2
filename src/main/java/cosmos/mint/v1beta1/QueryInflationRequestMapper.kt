/*
 * Maps the field-less QueryInflationRequest to and from the generated protobuf message.
 */
package cosmos.mint.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object QueryInflationRequestMapper : ProtobufTypeMapper<QueryInflationRequest, QueryOuterClass.QueryInflationRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryInflationRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryInflationRequest> = QueryOuterClass.QueryInflationRequest.parser()

    /**
     * The input carries no data, so the result is always a freshly built empty message.
     */
    override fun convert(obj: QueryInflationRequest): QueryOuterClass.QueryInflationRequest {
        return QueryOuterClass.QueryInflationRequest.newBuilder()
            .build()
    }

    /**
     * The message's contents are ignored, and each call returns a new request instance.
     */
    override fun convert(obj: QueryOuterClass.QueryInflationRequest): QueryInflationRequest {

        return QueryInflationRequest()
    }
}
