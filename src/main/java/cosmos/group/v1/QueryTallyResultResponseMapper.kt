/*
 * Converts the tally query response to and from its protobuf message, passing the only field,
 * tally, to TallyResultMapper in each direction. It also supplies the message descriptor and
 * parser that the ProtobufTypeMapper interface requires.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryTallyResultResponseMapper :
    ProtobufTypeMapper<QueryTallyResultResponse, QueryOuterClass.QueryTallyResultResponse> {
    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryTallyResultResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryTallyResultResponse> =
        QueryOuterClass.QueryTallyResultResponse.parser()

    /**
     * A protobuf message getter returns the default instance when the field is unset, so an absent
     * tally becomes a default TallyResult rather than a failure.
     */
    override fun convert(obj: QueryOuterClass.QueryTallyResultResponse): QueryTallyResultResponse =
        // tally
        QueryTallyResultResponse(
            TallyResultMapper.convert(obj.tally)
        )

    override fun convert(obj: QueryTallyResultResponse): QueryOuterClass.QueryTallyResultResponse {
        val builder = QueryOuterClass.QueryTallyResultResponse.newBuilder()
        // tally
        builder.setTally(TallyResultMapper.convert(obj.tally))


        return builder.build()
    }
}
