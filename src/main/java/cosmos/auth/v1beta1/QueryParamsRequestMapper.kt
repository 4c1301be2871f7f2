/*
 * Converts between the field-less Kotlin QueryParamsRequest and its generated protobuf message, so
 * each direction only creates an empty instance.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.auth.v1beta1.QueryOuterClass.QueryParamsRequest

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * The imported protobuf class shadows the same-named Kotlin class, so the Kotlin type is written
 * fully qualified.
 */
object QueryParamsRequestMapper : ProtobufTypeMapper<cosmos.auth.v1beta1.QueryParamsRequest, QueryParamsRequest> {
    override val descriptor: Descriptors.Descriptor = QueryParamsRequest.getDescriptor()
    override val parser: Parser<QueryParamsRequest> = QueryParamsRequest.parser()

    override fun convert(obj: QueryParamsRequest): cosmos.auth.v1beta1.QueryParamsRequest {
        return cosmos.auth.v1beta1.QueryParamsRequest().apply {

        }
    }

    override fun convert(obj: cosmos.auth.v1beta1.QueryParamsRequest): QueryParamsRequest {
        return QueryParamsRequest.newBuilder()
            .apply {

            }
            .build()
    }

}
