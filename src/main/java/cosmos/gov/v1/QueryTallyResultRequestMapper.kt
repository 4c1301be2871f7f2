/*
 * Converts between the Kotlin QueryTallyResultRequest and the protobuf-java message of the same
 * name in QueryOuterClass. Its descriptor and parser come from that message, so the mapper
 * describes and parses the same wire form.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryTallyResultRequestMapper :
    ProtobufTypeMapper<QueryTallyResultRequest, QueryOuterClass.QueryTallyResultRequest> {

    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryTallyResultRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryTallyResultRequest> =
        QueryOuterClass.QueryTallyResultRequest.parser()

    /**
     * The proposal id is turned from the Java field's type into ULong with asKotlinType, and the
     * reverse convert uses asJavaType.
     */
    override fun convert(obj: QueryOuterClass.QueryTallyResultRequest): QueryTallyResultRequest =
        QueryTallyResultRequest(
            proposalId = obj.proposalId.asKotlinType,
        )

    override fun convert(obj: QueryTallyResultRequest): QueryOuterClass.QueryTallyResultRequest =
        QueryOuterClass.QueryTallyResultRequest
            .newBuilder()
            .setProposalId(obj.proposalId.asJavaType)
            .build()

}
