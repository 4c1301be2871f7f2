/*
 * Maps QueryValidatorDelegationsRequest to and from its protobuf-generated Java counterpart,
 * copying the address directly and handing pagination to PageRequestMapper in each direction.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorDelegationsRequestMapper : ProtobufTypeMapper<QueryValidatorDelegationsRequest, QueryOuterClass.QueryValidatorDelegationsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorDelegationsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryValidatorDelegationsRequest> = QueryOuterClass.QueryValidatorDelegationsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryValidatorDelegationsRequest): QueryValidatorDelegationsRequest {
        // Protobuf Java getters give an empty string for an unset address and a default
        // PageRequest message for unset pagination, so neither Kotlin field receives null.
        return QueryValidatorDelegationsRequest(
            validatorAddr = obj.validatorAddr,
            pagination = PageRequestMapper.convert(obj.pagination)
        )
    }

    override fun convert(obj: QueryValidatorDelegationsRequest): QueryOuterClass.QueryValidatorDelegationsRequest {
        return QueryOuterClass.QueryValidatorDelegationsRequest.newBuilder()
            .setValidatorAddr(obj.validatorAddr)
            .setPagination(PageRequestMapper.convert(obj.pagination))
            .build()
    }
}
