/*
 * Maps a params query request between the Kotlin data class and the protobuf-java message by
 * copying subspace and key straight across in each direction, with no field checked or
 * transformed.
 */
package cosmos.params.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsRequestMapper : ProtobufTypeMapper<QueryParamsRequest, QueryOuterClass.QueryParamsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryParamsRequest> = QueryOuterClass.QueryParamsRequest.parser()

    override fun convert(obj: QueryParamsRequest): QueryOuterClass.QueryParamsRequest {
        return QueryOuterClass.QueryParamsRequest.newBuilder()
            .apply {
                this.subspace = obj.subspace
                this.key = obj.key
            }.build()
    }

    /**
     * The protobuf getters return field defaults for unset strings, so this conversion does not
     * fail on a message with missing fields.
     */
    override fun convert(obj: QueryOuterClass.QueryParamsRequest): QueryParamsRequest {
        return QueryParamsRequest(
            subspace = obj.subspace,
            key = obj.key
        )
    }
}
