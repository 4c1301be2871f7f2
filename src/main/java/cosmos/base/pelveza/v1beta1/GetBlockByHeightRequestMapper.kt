/*
 * Copies the single height field both ways between the Kotlin GetBlockByHeightRequest and the
 * protobuf Query.GetBlockByHeightRequest message. The Kotlin class is written with its full
 * package name to keep it apart from the protobuf message of the same simple name nested in Query.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetBlockByHeightRequestMapper : ProtobufTypeMapper<GetBlockByHeightRequest, Query.GetBlockByHeightRequest> {

    override val descriptor: Descriptors.Descriptor
        get() = Query.GetBlockByHeightRequest.getDescriptor()

    override val parser: Parser<Query.GetBlockByHeightRequest> = Query.GetBlockByHeightRequest.parser()

    override fun convert(obj: Query.GetBlockByHeightRequest): cosmos.base.pelveza.v1beta1.GetBlockByHeightRequest = cosmos.base.pelveza.v1beta1.GetBlockByHeightRequest(
        height = obj.height
    )

    override fun convert(obj: cosmos.base.pelveza.v1beta1.GetBlockByHeightRequest): Query.GetBlockByHeightRequest = Query.GetBlockByHeightRequest.newBuilder().apply {
        height = obj.height
    }.build()

}
