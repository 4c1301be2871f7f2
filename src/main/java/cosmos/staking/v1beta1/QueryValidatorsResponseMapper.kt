/*
 * Converts between the Kotlin QueryValidatorsResponse and the protobuf-generated message in both
 * directions. Each validator goes through ValidatorMapper and the pagination goes through
 * PageResponseMapper. The descriptor and parser expose the generated message's schema and parser
 * to ProtobufTypeMapper.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorsResponseMapper :
    ProtobufTypeMapper<QueryValidatorsResponse, QueryOuterClass.QueryValidatorsResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryValidatorsResponse> = QueryOuterClass.QueryValidatorsResponse.parser()

    /**
     * Validators keep their order, and an empty list maps to an empty list.
     */
    override fun convert(obj: QueryOuterClass.QueryValidatorsResponse): QueryValidatorsResponse {
        return QueryValidatorsResponse(
            validators = obj.validatorsList.map { ValidatorMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryValidatorsResponse): QueryOuterClass.QueryValidatorsResponse {
        return QueryOuterClass.QueryValidatorsResponse.newBuilder().apply {
            addAllValidators(obj.validators.map { ValidatorMapper.convert(it) })
            // Inside apply, this assignment calls the builder's pagination setter.
            pagination = PageResponseMapper.convert(obj.pagination)
        }.build()
    }
}
