/*
 * Converts a tally-result query response between the Kotlin data class and the generated protobuf
 * message in both directions. Each direction hands the one nested tally field to
 * TallyResultMapper.
 */
package cosmos.gov.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryTallyResultResponseMapper : ProtobufTypeMapper<QueryTallyResultResponse, QueryOuterClass.QueryTallyResultResponse> {

    /**
     * The descriptor and parser give the mapper interface the generated message's schema and
     * parsing.
     */
    override val descriptor = QueryOuterClass.QueryTallyResultResponse.getDescriptor()
    override val parser = QueryOuterClass.QueryTallyResultResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryTallyResultResponse): QueryTallyResultResponse {
        return QueryTallyResultResponse(
            TallyResultMapper.convert(obj.tally)
        )
    }

    override fun convert(obj: QueryTallyResultResponse): QueryOuterClass.QueryTallyResultResponse {
        return QueryOuterClass.QueryTallyResultResponse.newBuilder().run {
            setTally(TallyResultMapper.convert(obj.tally))
            build()
        }
    }

}
