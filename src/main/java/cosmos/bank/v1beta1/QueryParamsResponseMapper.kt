/*
 * Converts QueryParamsResponse to and from its protobuf message by handing the single params field
 * to ParamsMapper in each direction.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsResponseMapper : ProtobufTypeMapper<QueryParamsResponse, QueryOuterClass.QueryParamsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryParamsResponse> = QueryOuterClass.QueryParamsResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryParamsResponse): QueryParamsResponse {
        // If params is absent in the protobuf message, the getter returns the default Params
        // message, so ParamsMapper still receives a value.
        return QueryParamsResponse(
            ParamsMapper.convert(obj.params),
        )
    }

    override fun convert(obj: QueryParamsResponse): QueryOuterClass.QueryParamsResponse {
        return QueryOuterClass.QueryParamsResponse.newBuilder().apply {
            // The builder's params setter rejects null, so ParamsMapper must return a message
            // here.
            params = ParamsMapper.convert(obj.params)
        }.build()
    }
}
