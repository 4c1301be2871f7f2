/*
 * Translates the params query response between its Kotlin and protobuf forms. Each direction hands
 * the single params field to ParamsMapper, and the descriptor and parser let the mapper base work
 * with raw bytes.
 */
package cosmos.mint.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsResponseMapper : ProtobufTypeMapper<QueryParamsResponse, QueryOuterClass.QueryParamsResponse> {
    
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryParamsResponse> = QueryOuterClass.QueryParamsResponse.parser()
    
    override fun convert(obj: QueryOuterClass.QueryParamsResponse): QueryParamsResponse {
        return QueryParamsResponse(
            ParamsMapper.convert(obj.params)
        )
    }
    
    override fun convert(obj: QueryParamsResponse): QueryOuterClass.QueryParamsResponse {
        return QueryOuterClass.QueryParamsResponse.newBuilder()
            .setParams(ParamsMapper.convert(obj.params))
            .build()
    }
}
