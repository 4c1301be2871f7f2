/*
 * Maps between the Kotlin QueryParamsRequest and its protobuf message. Neither side carries any
 * fields, so each conversion only creates a fresh empty instance.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsRequestMapper : ProtobufTypeMapper<QueryParamsRequest, QueryOuterClass.QueryParamsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryParamsRequest> = QueryOuterClass.QueryParamsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryParamsRequest): QueryParamsRequest {
        return QueryParamsRequest(

        )
    }

    override fun convert(obj: QueryParamsRequest): QueryOuterClass.QueryParamsRequest {
        // A builder with no fields set yields the default message, which encodes to zero bytes.
        return QueryOuterClass.QueryParamsRequest.newBuilder().apply {
        }.build()
    }
}
