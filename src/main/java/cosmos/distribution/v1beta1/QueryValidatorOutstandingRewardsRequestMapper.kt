/*
 * Converts in both directions between the Kotlin request and the protobuf-generated
 * QueryOuterClass message, copying the single address field. The descriptor and parser fields tie
 * this ProtobufTypeMapper to that generated message type, and the request's serializer calls this
 * mapper for byte-level serialize and deserialize.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorOutstandingRewardsRequestMapper: ProtobufTypeMapper<QueryValidatorOutstandingRewardsRequest, QueryOuterClass.QueryValidatorOutstandingRewardsRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorOutstandingRewardsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryValidatorOutstandingRewardsRequest> = QueryOuterClass.QueryValidatorOutstandingRewardsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryValidatorOutstandingRewardsRequest) = QueryValidatorOutstandingRewardsRequest(
        validatorAddress = obj.validatorAddress,
    )

    /**
     * The generated builder makes a new message each call, and the address is copied unchanged,
     * with no validation.
     */
    override fun convert(obj: QueryValidatorOutstandingRewardsRequest): QueryOuterClass.QueryValidatorOutstandingRewardsRequest {
        return QueryOuterClass.QueryValidatorOutstandingRewardsRequest.newBuilder()
            .setValidatorAddress(obj.validatorAddress)
            .build()
    }
}
