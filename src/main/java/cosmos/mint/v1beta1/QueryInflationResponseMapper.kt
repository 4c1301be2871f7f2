/*
 * Converts between QueryInflationResponse and the generated QueryOuterClass message, and supplies
 * that message's descriptor and parser to ProtobufTypeMapper.
 */
package cosmos.mint.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object QueryInflationResponseMapper : ProtobufTypeMapper<QueryInflationResponse, QueryOuterClass.QueryInflationResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryInflationResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryInflationResponse> = QueryOuterClass.QueryInflationResponse.parser()

    /**
     * ByteString.copyFrom copies inflation, so mutating the array afterwards leaves the built
     * message unchanged.
     */
    override fun convert(obj: QueryInflationResponse): QueryOuterClass.QueryInflationResponse {
        return QueryOuterClass.QueryInflationResponse.newBuilder()
            .setInflation(ByteString.copyFrom(obj.inflation))
            .build()
    }

    /**
     * toByteArray returns a new array, so the response does not share storage with the message.
     */
    override fun convert(obj: QueryOuterClass.QueryInflationResponse): QueryInflationResponse {

        return QueryInflationResponse(
            obj.inflation.toByteArray()
        )
    }
}
