/*
 * Converts the fieldless node info request to and from its protobuf message. Neither direction
 * reads its argument, because there are no fields to copy.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetNodeInfoRequestMapper : ProtobufTypeMapper<GetNodeInfoRequest, Query.GetNodeInfoRequest> {

    /**
     * Returns a new instance on each call and ignores obj.
     */
    override fun convert(obj: Query.GetNodeInfoRequest): GetNodeInfoRequest = GetNodeInfoRequest()

    override fun convert(obj: GetNodeInfoRequest): Query.GetNodeInfoRequest {
        // A builder with nothing set builds an empty message.
        val builder = Query.GetNodeInfoRequest.newBuilder()
        return builder.build()
    }

    override val descriptor: Descriptors.Descriptor = Query.GetNodeInfoRequest.getDescriptor()

    override val parser: Parser<Query.GetNodeInfoRequest> = Query.GetNodeInfoRequest.parser()
}
