/*
 * Translates the delegator-validators query response between the Kotlin data class and the
 * generated protobuf message, in both directions. Each direction copies the validator list element
 * by element through ValidatorMapper and hands the pagination field to PageResponseMapper, so both
 * nested mappers must stay in step with this one.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegatorValidatorsResponseMapper : ProtobufTypeMapper<QueryDelegatorValidatorsResponse, QueryOuterClass.QueryDelegatorValidatorsResponse> {

    override val descriptor: Descriptors.Descriptor =
        QueryOuterClass.QueryDelegatorValidatorsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryDelegatorValidatorsResponse> = QueryOuterClass.QueryDelegatorValidatorsResponse.parser()

    override fun convert(obj: QueryDelegatorValidatorsResponse): QueryOuterClass.QueryDelegatorValidatorsResponse {
        val builder = QueryOuterClass.QueryDelegatorValidatorsResponse.newBuilder()
        // An empty validator list yields a message with no repeated entries, and map keeps the
        // element order, so validators come back in the same sequence after a round trip.
        builder.addAllValidators(obj.validators.map { ValidatorMapper.convert(it) })
        builder.pagination = PageResponseMapper.convert(obj.pagination)
        return builder.build()
    }

    override fun convert(obj: QueryOuterClass.QueryDelegatorValidatorsResponse): QueryDelegatorValidatorsResponse {
        return QueryDelegatorValidatorsResponse(
            validators = obj.validatorsList.map { ValidatorMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination),
        )
    }
}
