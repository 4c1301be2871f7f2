/*
 * Maps QueryParamsResponse to and from its protobuf message. In both directions it hands the
 * nested params to ParamsMapper, so the rules for that message stay in one place.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsResponseMapper : ProtobufTypeMapper<QueryParamsResponse, QueryOuterClass.QueryParamsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryParamsResponse> =
        QueryOuterClass.QueryParamsResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryParamsResponse): QueryParamsResponse {
        // Protobuf message getters do not return null. An unset params field reaches ParamsMapper
        // as the default Params message, so conversion does not fail on it.
        return QueryParamsResponse(ParamsMapper.convert(obj.params))
    }

    override fun convert(obj: QueryParamsResponse): QueryOuterClass.QueryParamsResponse {
        return QueryOuterClass.QueryParamsResponse.newBuilder()
            .setParams(ParamsMapper.convert(obj.params))
            .build()
    }

}
