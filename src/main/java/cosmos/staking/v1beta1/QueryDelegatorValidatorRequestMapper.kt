/*
 * Maps a staking query request that names one delegator address and one validator address between
 * the Kotlin data class and the generated protobuf message. Both address strings pass through
 * unchanged in each direction, and their format is not checked here.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegatorValidatorRequestMapper :
    ProtobufTypeMapper<QueryDelegatorValidatorRequest, QueryOuterClass.QueryDelegatorValidatorRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegatorValidatorRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryDelegatorValidatorRequest> = QueryOuterClass.QueryDelegatorValidatorRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryDelegatorValidatorRequest): QueryDelegatorValidatorRequest {
        // The constructor arguments are positional, so the delegator address must come first and
        // the validator address second.
        return QueryDelegatorValidatorRequest(obj.delegatorAddr, obj.validatorAddr)
    }

    override fun convert(obj: QueryDelegatorValidatorRequest): QueryOuterClass.QueryDelegatorValidatorRequest {
        return QueryOuterClass.QueryDelegatorValidatorRequest.newBuilder()
            .setDelegatorAddr(obj.delegatorAddr)
            .setValidatorAddr(obj.validatorAddr)
            .build()
    }

}
