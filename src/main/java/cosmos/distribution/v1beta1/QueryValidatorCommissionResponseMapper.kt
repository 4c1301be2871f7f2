/*
 * Converts the commission response to and from its protobuf-java message, handing the nested
 * commission field to ValidatorAccumulatedCommissionMapper in each direction.
 */
package cosmos.distribution.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorCommissionResponseMapper :
    ProtobufTypeMapper<QueryValidatorCommissionResponse, QueryOuterClass.QueryValidatorCommissionResponse> {

    override val descriptor = QueryOuterClass.QueryValidatorCommissionResponse.getDescriptor()
    override val parser = QueryOuterClass.QueryValidatorCommissionResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryValidatorCommissionResponse): QueryValidatorCommissionResponse {
        return QueryValidatorCommissionResponse(
            obj.commission.let(ValidatorAccumulatedCommissionMapper::convert),
        )
    }

    override fun convert(obj: QueryValidatorCommissionResponse): QueryOuterClass.QueryValidatorCommissionResponse {
        return QueryOuterClass.QueryValidatorCommissionResponse.newBuilder()
            .setCommission(obj.commission.let(ValidatorAccumulatedCommissionMapper::convert))
            .build()
    }

}
