/*
 * Converts between the Kotlin QueryParamsRequest and its protobuf message. The message has no
 * fields, so each direction builds a fresh empty instance, and the descriptor and parser expose
 * the protobuf type to the mapper base.
 */
package cosmos.mint.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsRequestMapper : ProtobufTypeMapper<QueryParamsRequest, QueryOuterClass.QueryParamsRequest> {
    
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryParamsRequest> = QueryOuterClass.QueryParamsRequest.parser()
    
    override fun convert(obj: QueryOuterClass.QueryParamsRequest): QueryParamsRequest {
        // The input is ignored because there is nothing to copy.
        return QueryParamsRequest()
    }
    
    override fun convert(obj: QueryParamsRequest): QueryOuterClass.QueryParamsRequest {
        return QueryOuterClass.QueryParamsRequest.newBuilder()
            .build()
    }
}
