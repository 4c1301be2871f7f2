/*
 * Maps a params query response between the Kotlin data class and the protobuf-java message,
 * passing its only field, a ParamChange, to ParamChangeMapper in both directions.
 */
package cosmos.params.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsResponseMapper : ProtobufTypeMapper<QueryParamsResponse, QueryOuterClass.QueryParamsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryParamsResponse> = QueryOuterClass.QueryParamsResponse.parser()

    override fun convert(obj: QueryParamsResponse): QueryOuterClass.QueryParamsResponse {
        return QueryOuterClass.QueryParamsResponse.newBuilder()
            .apply {
                this.param = ParamChangeMapper.convert(obj.param)
            }.build()
    }

    override fun convert(obj: QueryOuterClass.QueryParamsResponse): QueryParamsResponse {
        return QueryParamsResponse(
            param = ParamChangeMapper.convert(obj.param)
        )
    }
}
