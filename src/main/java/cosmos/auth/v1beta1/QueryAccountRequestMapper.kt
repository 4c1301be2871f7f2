/*
 * Maps the account query request between the Kotlin data class and the generated protobuf message.
 * Each direction copies the one address string across unchanged.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAccountRequestMapper: ProtobufTypeMapper<QueryAccountRequest, QueryOuterClass.QueryAccountRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryAccountRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryAccountRequest> = QueryOuterClass.QueryAccountRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryAccountRequest): QueryAccountRequest {
        return QueryAccountRequest(
            address = obj.address
        )
    }

    override fun convert(obj: QueryAccountRequest): QueryOuterClass.QueryAccountRequest {
        // The address is assigned on the builder inside apply, because the built message cannot be
        // changed afterwards.
        return QueryOuterClass.QueryAccountRequest.newBuilder().apply {
            address = obj.address
        }.build()
    }
}
