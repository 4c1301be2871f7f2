/*
 * Converts between the Kotlin QueryTallyResultRequest and the generated protobuf message in both
 * directions. It also supplies that message's descriptor and parser to the ProtobufTypeMapper
 * interface it implements.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object QueryTallyResultRequestMapper :
    ProtobufTypeMapper<QueryTallyResultRequest, QueryOuterClass.QueryTallyResultRequest> {
    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryTallyResultRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryTallyResultRequest> =
        QueryOuterClass.QueryTallyResultRequest.parser()

    /**
     * asKotlinType turns the message's proposalId into the ULong the data class holds. asJavaType
     * on the builder side reverses this, so a value survives a round trip through both convert
     * methods.
     */
    override fun convert(obj: QueryOuterClass.QueryTallyResultRequest): QueryTallyResultRequest =
        // proposalId
        QueryTallyResultRequest(
            obj.proposalId.asKotlinType
        )

    override fun convert(obj: QueryTallyResultRequest): QueryOuterClass.QueryTallyResultRequest {
        val builder = QueryOuterClass.QueryTallyResultRequest.newBuilder()
        // proposalId
        builder.setProposalId(obj.proposalId.asJavaType)


        return builder.build()
    }
}
