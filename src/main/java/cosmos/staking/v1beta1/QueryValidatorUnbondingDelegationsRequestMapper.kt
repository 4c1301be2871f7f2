/*
 * Translates QueryValidatorUnbondingDelegationsRequest to and from its protobuf-java message. It
 * copies the address string directly and hands pagination to PageRequestMapper in each direction.
 * descriptor and parser give the generic mapper the message schema and a byte parser.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorUnbondingDelegationsRequestMapper : ProtobufTypeMapper<QueryValidatorUnbondingDelegationsRequest, QueryOuterClass.QueryValidatorUnbondingDelegationsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorUnbondingDelegationsRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryValidatorUnbondingDelegationsRequest> = QueryOuterClass.QueryValidatorUnbondingDelegationsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryValidatorUnbondingDelegationsRequest): QueryValidatorUnbondingDelegationsRequest {
        return QueryValidatorUnbondingDelegationsRequest(
                validatorAddr = obj.validatorAddr,
                pagination = PageRequestMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryValidatorUnbondingDelegationsRequest): QueryOuterClass.QueryValidatorUnbondingDelegationsRequest {
        return QueryOuterClass.QueryValidatorUnbondingDelegationsRequest.newBuilder()
                .setValidatorAddr(obj.validatorAddr)
                .setPagination(PageRequestMapper.convert(obj.pagination))
                .build()
    }

}
