/*
 * Maps between the empty Kotlin `QueryAnnualProvisionsRequest` and its generated protobuf message.
 * Neither side carries fields, so each conversion just creates a fresh instance.
 */
package cosmos.mint.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAnnualProvisionsRequestMapper :
    ProtobufTypeMapper<QueryAnnualProvisionsRequest, QueryOuterClass.QueryAnnualProvisionsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryAnnualProvisionsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryAnnualProvisionsRequest> = QueryOuterClass.QueryAnnualProvisionsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryAnnualProvisionsRequest): QueryAnnualProvisionsRequest {
        // The input is ignored because there is nothing to copy.
        return QueryAnnualProvisionsRequest()
    }

    override fun convert(obj: QueryAnnualProvisionsRequest): QueryOuterClass.QueryAnnualProvisionsRequest {
        return QueryOuterClass.QueryAnnualProvisionsRequest.newBuilder().run {
            build()
        }
    }
}
