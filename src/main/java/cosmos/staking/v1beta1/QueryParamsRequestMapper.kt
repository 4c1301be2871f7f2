/*
 * Converts between the Kotlin QueryParamsRequest and its generated protobuf message. Neither side
 * carries fields, so each direction ignores its argument and builds a fresh empty instance. The
 * descriptor and parser come straight from the generated message class.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsRequestMapper : ProtobufTypeMapper<QueryParamsRequest, QueryOuterClass.QueryParamsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryParamsRequest> =
        QueryOuterClass.QueryParamsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryParamsRequest): QueryParamsRequest {
        return QueryParamsRequest()
    }

    override fun convert(obj: QueryParamsRequest): QueryOuterClass.QueryParamsRequest {
        return QueryOuterClass.QueryParamsRequest.newBuilder()
            .build()
    }

}
