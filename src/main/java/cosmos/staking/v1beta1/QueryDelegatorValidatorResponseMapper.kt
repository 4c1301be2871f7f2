/*
 * Converts the delegator-validator query response between the Kotlin data class and the generated
 * protobuf message in both directions. The single validator field is handed to ValidatorMapper
 * each way. The descriptor and parser expose the protobuf message type to the mapper layer.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegatorValidatorResponseMapper : ProtobufTypeMapper<QueryDelegatorValidatorResponse, QueryOuterClass.QueryDelegatorValidatorResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegatorValidatorResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDelegatorValidatorResponse> = QueryOuterClass.QueryDelegatorValidatorResponse.parser()

    /**
     * Protobuf message getters return a default instance when the field is unset, so
     * ValidatorMapper receives a message rather than null.
     */
    override fun convert(obj: QueryOuterClass.QueryDelegatorValidatorResponse): QueryDelegatorValidatorResponse {
        return QueryDelegatorValidatorResponse(
            ValidatorMapper.convert(obj.validator),
        )
    }

    override fun convert(obj: QueryDelegatorValidatorResponse): QueryOuterClass.QueryDelegatorValidatorResponse {
        return QueryOuterClass.QueryDelegatorValidatorResponse.newBuilder().apply {
            this.setValidator(ValidatorMapper.convert(obj.validator))
        }.build()
    }
}
