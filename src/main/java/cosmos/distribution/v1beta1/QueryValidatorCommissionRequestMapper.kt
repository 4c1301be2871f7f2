/*
 * Converts between the Kotlin request and the generated protobuf-java message in both directions
 * by copying the single validator address field, and takes descriptor and parser from the
 * generated class.
 */
package cosmos.distribution.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorCommissionRequestMapper :
    ProtobufTypeMapper<QueryValidatorCommissionRequest, QueryOuterClass.QueryValidatorCommissionRequest> {

    override val descriptor = QueryOuterClass.QueryValidatorCommissionRequest.getDescriptor()
    override val parser = QueryOuterClass.QueryValidatorCommissionRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryValidatorCommissionRequest): QueryValidatorCommissionRequest {
        // An address that was never set in the protobuf message arrives here as an empty string,
        // because that is the protobuf-java default.
        return QueryValidatorCommissionRequest(
            obj.validatorAddress,
        )
    }

    override fun convert(obj: QueryValidatorCommissionRequest): QueryOuterClass.QueryValidatorCommissionRequest {
        return QueryOuterClass.QueryValidatorCommissionRequest.newBuilder()
            .setValidatorAddress(obj.validatorAddress)
            .build()
    }

}
