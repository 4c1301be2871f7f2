/*
 * Converts a request for one delegator and validator unbonding delegation between the Kotlin model
 * and the protobuf message, copying the two address strings field for field.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryUnbondingDelegationRequestMapper :
    ProtobufTypeMapper<QueryUnbondingDelegationRequest, QueryOuterClass.QueryUnbondingDelegationRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryUnbondingDelegationRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryUnbondingDelegationRequest> =
        QueryOuterClass.QueryUnbondingDelegationRequest.parser()

    /**
     * Unset protobuf string fields read back as empty strings, so both addresses arrive as strings
     * even when the message left them out.
     */
    override fun convert(obj: QueryOuterClass.QueryUnbondingDelegationRequest): QueryUnbondingDelegationRequest =
        QueryUnbondingDelegationRequest(
            obj.delegatorAddr,
            obj.validatorAddr
        )

    /**
     * Both addresses are copied exactly as given, with no format check, so whatever the Kotlin
     * object holds goes into the request.
     */
    override fun convert(obj: QueryUnbondingDelegationRequest): QueryOuterClass.QueryUnbondingDelegationRequest {
        val builder = QueryOuterClass.QueryUnbondingDelegationRequest.newBuilder()
        builder.setDelegatorAddr(obj.delegatorAddr)
        builder.setValidatorAddr(obj.validatorAddr)

        return builder.build()
    }

}
