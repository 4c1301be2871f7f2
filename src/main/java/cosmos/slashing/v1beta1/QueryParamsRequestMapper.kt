/*
 * Maps the fieldless params request between its Kotlin class and the protobuf QueryOuterClass
 * message. Neither side carries data, so each direction ignores its input and returns a fresh
 * empty instance.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsRequestMapper : ProtobufTypeMapper<QueryParamsRequest, QueryOuterClass.QueryParamsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryParamsRequest> = QueryOuterClass.QueryParamsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryParamsRequest): QueryParamsRequest {
        return QueryParamsRequest()
    }

    override fun convert(obj: QueryParamsRequest): QueryOuterClass.QueryParamsRequest {
        return QueryOuterClass.QueryParamsRequest.newBuilder().build()
    }
}
