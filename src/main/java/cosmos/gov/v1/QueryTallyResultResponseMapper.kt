/*
 * Converts QueryTallyResultResponse to and from its protobuf-java counterpart and exposes that
 * message's descriptor and parser.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryTallyResultResponseMapper :
    ProtobufTypeMapper<QueryTallyResultResponse, QueryOuterClass.QueryTallyResultResponse> {

    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryTallyResultResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryTallyResultResponse> =
        QueryOuterClass.QueryTallyResultResponse.parser()

    /**
     * TallyResultMapper converts the nested tally in both directions, so any change to
     * TallyResult's mapping carries over to this response without edits here.
     */
    override fun convert(obj: QueryOuterClass.QueryTallyResultResponse): QueryTallyResultResponse =
        QueryTallyResultResponse(
            tally = TallyResultMapper.convert(obj.tally),
        )

    override fun convert(obj: QueryTallyResultResponse): QueryOuterClass.QueryTallyResultResponse =
        QueryOuterClass.QueryTallyResultResponse
            .newBuilder()
            .setTally(TallyResultMapper.convert(obj.tally))
            .build()

}
