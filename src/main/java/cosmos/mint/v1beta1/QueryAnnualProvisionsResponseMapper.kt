/*
 * Converts between QueryAnnualProvisionsResponse and the generated QueryOuterClass message in both
 * directions, and gives ProtobufTypeMapper that message's descriptor and parser.
 */
package cosmos.mint.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object QueryAnnualProvisionsResponseMapper : ProtobufTypeMapper<QueryAnnualProvisionsResponse, QueryOuterClass.QueryAnnualProvisionsResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryAnnualProvisionsResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryAnnualProvisionsResponse> = QueryOuterClass.QueryAnnualProvisionsResponse.parser()

    /**
     * ByteString.copyFrom copies the array, so later changes to annualProvisions do not reach the
     * built message.
     */
    override fun convert(obj: QueryAnnualProvisionsResponse): QueryOuterClass.QueryAnnualProvisionsResponse {
        return QueryOuterClass.QueryAnnualProvisionsResponse.newBuilder()
            .setAnnualProvisions(ByteString.copyFrom(obj.annualProvisions))
            .build()
    }

    /**
     * toByteArray returns a fresh copy, so the result shares no storage with the protobuf message.
     */
    override fun convert(obj: QueryOuterClass.QueryAnnualProvisionsResponse): QueryAnnualProvisionsResponse {

        return QueryAnnualProvisionsResponse(
            obj.annualProvisions.toByteArray()
        )
    }
}
