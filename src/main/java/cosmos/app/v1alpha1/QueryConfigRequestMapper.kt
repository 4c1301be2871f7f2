/*
 * Maps the field-less QueryConfigRequest to and from its protobuf message, giving the
 * ProtobufTypeMapper base the descriptor and parser it needs.
 */
package cosmos.app.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryConfigRequestMapper: ProtobufTypeMapper<QueryConfigRequest, QueryOuterClass.QueryConfigRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryConfigRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryConfigRequest> = QueryOuterClass.QueryConfigRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryConfigRequest): QueryConfigRequest {
        // The protobuf message carries no fields to copy, so any input yields a fresh empty
        // instance.
        return QueryConfigRequest()
    }

    override fun convert(obj: QueryConfigRequest): QueryOuterClass.QueryConfigRequest {
        return QueryOuterClass.QueryConfigRequest.newBuilder().run {
            build()
        }
    }

}
