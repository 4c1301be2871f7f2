/*
 * Converts QueryConfigResponse to and from its protobuf message by delegating the one config field
 * to ConfigMapper in each direction.
 */
package cosmos.app.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryConfigResponseMapper: ProtobufTypeMapper<QueryConfigResponse, QueryOuterClass.QueryConfigResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryConfigResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryConfigResponse> = QueryOuterClass.QueryConfigResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryConfigResponse): QueryConfigResponse {
        // The protobuf getter for config returns the default instance when the field is unset, so
        // ConfigMapper never receives null here.
        return QueryConfigResponse(
            obj.config.run { ConfigMapper.convert(this) },
        )
    }

    override fun convert(obj: QueryConfigResponse): QueryOuterClass.QueryConfigResponse {
        return QueryOuterClass.QueryConfigResponse.newBuilder().run {
            setConfig(ConfigMapper.convert(obj.config))
            build()
        }
    }

}
