/*
 * Translates the governance request that asks for one proposal by id between its Kotlin data class
 * and the generated protobuf message, in both directions; the descriptor and parser let the
 * converter library handle wire bytes.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryProposalRequestMapper : ProtobufTypeMapper<QueryProposalRequest, QueryOuterClass.QueryProposalRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryProposalRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryProposalRequest> = QueryOuterClass.QueryProposalRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryProposalRequest): QueryProposalRequest {
        return QueryProposalRequest(proposalId = obj.proposalId.asKotlinType)
    }

    override fun convert(obj: QueryProposalRequest): QueryOuterClass.QueryProposalRequest {
        val request = obj.run {
            QueryOuterClass.QueryProposalRequest.newBuilder().apply {
                // The id goes through asJavaType here and asKotlinType in the other overload, so
                // the two convert methods stay inverses of each other.
                setProposalId(obj.proposalId.asJavaType)
            }
        }.build()

        return request
    }

}
