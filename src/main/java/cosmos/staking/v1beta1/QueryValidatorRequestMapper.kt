/*
 * Copies the single address field between the Kotlin request and the protobuf-java generated
 * message, in both directions.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorRequestMapper :
    ProtobufTypeMapper<QueryValidatorRequest, QueryOuterClass.QueryValidatorRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorRequest.getDescriptor()!!
    override val parser: Parser<QueryOuterClass.QueryValidatorRequest> = QueryOuterClass.QueryValidatorRequest.parser()!!

    /**
     * The string is passed through as is, with no validation or reformatting.
     */
    override fun convert(obj: QueryOuterClass.QueryValidatorRequest): QueryValidatorRequest {
        return QueryValidatorRequest(
            validatorAddr = obj.validatorAddr
        )
    }

    /**
     * The generated builder is used so that build() yields an immutable message.
     */
    override fun convert(obj: QueryValidatorRequest): QueryOuterClass.QueryValidatorRequest {
        return QueryOuterClass.QueryValidatorRequest.newBuilder().apply {
            validatorAddr = obj.validatorAddr
        }.build()
    }
}
