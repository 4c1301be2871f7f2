/*
 * Converts between the Kotlin QueryParamsResponse and the generated
 * QueryOuterClass.QueryParamsResponse in both directions, handing the nested params to
 * ParamsMapper each way. The descriptor and parser give the ProtobufTypeMapper base the generated
 * message's schema and parsing.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsResponseMapper : ProtobufTypeMapper<QueryParamsResponse, QueryOuterClass.QueryParamsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryParamsResponse> = QueryOuterClass.QueryParamsResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryParamsResponse): QueryParamsResponse {
        // No presence check is made, so an unset params field becomes ParamsMapper's conversion of
        // the default instance that the protobuf getter returns.
        return QueryParamsResponse(
            obj.params.let { ParamsMapper.convert(it) },
        )
    }

    override fun convert(obj: QueryParamsResponse): QueryOuterClass.QueryParamsResponse {
        return QueryOuterClass.QueryParamsResponse.newBuilder()
            .apply {
                setParams(obj.params.let { ParamsMapper.convert(it) })
            }
            .build()
    }
}
