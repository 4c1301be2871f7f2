/*
 * Copies the single height field between the Kotlin request and the generated protobuf message in
 * each direction. The descriptor and parser are taken from the generated class for use through the
 * ProtobufTypeMapper interface.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryHistoricalInfoRequestMapper : ProtobufTypeMapper<QueryHistoricalInfoRequest, QueryOuterClass.QueryHistoricalInfoRequest> {

    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryHistoricalInfoRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryHistoricalInfoRequest> = QueryOuterClass.QueryHistoricalInfoRequest.parser()

    override fun convert(obj: QueryHistoricalInfoRequest): QueryOuterClass.QueryHistoricalInfoRequest {
        val builder = QueryOuterClass.QueryHistoricalInfoRequest.newBuilder()
        // The value is copied unchanged, so a height of 0 converts to 0 and back again.
        builder.height = obj.height
        return builder.build()
    }

    override fun convert(obj: QueryOuterClass.QueryHistoricalInfoRequest): QueryHistoricalInfoRequest {
        return QueryHistoricalInfoRequest(
            height = obj.height,
        )
    }
}
