/*
 * Converts QueryDepositRequest between the generated QueryOuterClass message and the Kotlin data
 * class, field for field in each direction.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryDepositRequestMapper : ProtobufTypeMapper<QueryDepositRequest, QueryOuterClass.QueryDepositRequest> {

    override val parser: Parser<QueryOuterClass.QueryDepositRequest> = QueryOuterClass.QueryDepositRequest.parser()
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDepositRequest.getDescriptor()

    /**
     * proposalId moves from the message's Java type to the Kotlin ULong, while depositor passes
     * through unchanged.
     */
    override fun convert(obj: QueryOuterClass.QueryDepositRequest) = QueryDepositRequest(
        proposalId = obj.proposalId.asKotlinType,
        depositor = obj.depositor,
    )

    /**
     * Builds a new message on each call. asJavaType turns the ULong id back into the builder's
     * type, so the two overloads round-trip each other.
     */
    override fun convert(obj: QueryDepositRequest): QueryOuterClass.QueryDepositRequest {
        val builder = QueryOuterClass.QueryDepositRequest.newBuilder()
        builder.proposalId = obj.proposalId.asJavaType
        builder.depositor = obj.depositor
        return builder.build()
    }
}
