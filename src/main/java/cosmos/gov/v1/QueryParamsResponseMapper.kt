/*
 * Converts between the Kotlin QueryParamsResponse data class and its protobuf-generated
 * counterpart in both directions. Each of the four nested parameter messages is handed to its own
 * mapper. The descriptor and parser tie this mapper to the protobuf message type.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryParamsResponseMapper : ProtobufTypeMapper<QueryParamsResponse, QueryOuterClass.QueryParamsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryParamsResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryParamsResponse> = QueryOuterClass.QueryParamsResponse.parser()

    /**
     * Protobuf getters for unset message fields return a default instance rather than null, so
     * each nested mapper always receives a value.
     */
    override fun convert(obj: QueryOuterClass.QueryParamsResponse) = QueryParamsResponse(
        votingParams = VotingParamsMapper.convert(obj.votingParams),
        depositParams = DepositParamsMapper.convert(obj.depositParams),
        tallyParams = TallyParamsMapper.convert(obj.tallyParams),
        params = ParamsMapper.convert(obj.params)
    )

    override fun convert(obj: QueryParamsResponse): QueryOuterClass.QueryParamsResponse = QueryOuterClass.QueryParamsResponse.newBuilder().apply {
        votingParams = VotingParamsMapper.convert(obj.votingParams)
        depositParams = DepositParamsMapper.convert(obj.depositParams)
        tallyParams = TallyParamsMapper.convert(obj.tallyParams)
        params = ParamsMapper.convert(obj.params)
    }.build()
}
