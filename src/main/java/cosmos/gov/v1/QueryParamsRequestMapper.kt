/*
 * Maps the params query request between its protobuf message and the Kotlin data class by copying
 * the single paramsType string in each direction.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsRequestMapper : ProtobufTypeMapper<QueryParamsRequest,
QueryOuterClass.QueryParamsRequest> {

    override val descriptor: Descriptors.Descriptor
        get() = QueryOuterClass.QueryParamsRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryParamsRequest>
        get() = QueryOuterClass.QueryParamsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryParamsRequest): QueryParamsRequest {
        val paramsType: String = obj.paramsType
        return QueryParamsRequest(paramsType)
    }

    override fun convert(obj: QueryParamsRequest): QueryOuterClass.QueryParamsRequest {
        val builder = QueryOuterClass.QueryParamsRequest.newBuilder().apply {
            // In Kotlin this property assignment calls the builder's setParamsType, and build then
            // returns an immutable message.
            paramsType = obj.paramsType
        }

        return builder.build()
    }


}
