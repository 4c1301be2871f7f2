/*
 * Converts a validator distribution info request between the Kotlin
 * QueryValidatorDistributionInfoRequest and the generated protobuf message, in both directions.
 * Its one field, validatorAddress, is copied unchanged. The descriptor and parser give the
 * ProtobufTypeMapper contract the message's schema and wire reader.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorDistributionInfoRequestMapper : ProtobufTypeMapper<QueryValidatorDistributionInfoRequest, QueryOuterClass.QueryValidatorDistributionInfoRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorDistributionInfoRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryValidatorDistributionInfoRequest> = QueryOuterClass.QueryValidatorDistributionInfoRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryValidatorDistributionInfoRequest): QueryValidatorDistributionInfoRequest {
        return QueryValidatorDistributionInfoRequest(
            validatorAddress = obj.validatorAddress,
        )
    }

    override fun convert(obj: QueryValidatorDistributionInfoRequest): QueryOuterClass.QueryValidatorDistributionInfoRequest {
        return QueryOuterClass.QueryValidatorDistributionInfoRequest.newBuilder().apply {
            // Assigning inside apply sets the field on the builder, and build() then returns the
            // finished protobuf message.
            validatorAddress = obj.validatorAddress
        }.build()
    }

}
