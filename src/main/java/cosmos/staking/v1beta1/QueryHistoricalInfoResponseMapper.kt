/*
 * Converts the historical-info response in both directions by delegating its only field to
 * HistoricalInfoMapper. Any change to how HistoricalInfo is converted therefore belongs there
 * rather than here.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryHistoricalInfoResponseMapper : ProtobufTypeMapper<QueryHistoricalInfoResponse, QueryOuterClass.QueryHistoricalInfoResponse> {

    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryHistoricalInfoResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryHistoricalInfoResponse> = QueryOuterClass.QueryHistoricalInfoResponse.parser()

    override fun convert(obj: QueryHistoricalInfoResponse): QueryOuterClass.QueryHistoricalInfoResponse {
        val builder = QueryOuterClass.QueryHistoricalInfoResponse.newBuilder()
        builder.hist = HistoricalInfoMapper.convert(obj.hist)
        return builder.build()
    }

    override fun convert(obj: QueryOuterClass.QueryHistoricalInfoResponse): QueryHistoricalInfoResponse {
        return QueryHistoricalInfoResponse(
            hist = HistoricalInfoMapper.convert(obj.hist),
        )
    }
}
