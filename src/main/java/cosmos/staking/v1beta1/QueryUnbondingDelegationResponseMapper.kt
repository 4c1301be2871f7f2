/*
 * Converts between the Kotlin QueryUnbondingDelegationResponse and the protobuf-generated Java
 * message in both directions, handing the nested unbond field to UnbondingDelegationMapper;
 * descriptor and parser come from the generated class.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryUnbondingDelegationResponseMapper : ProtobufTypeMapper<QueryUnbondingDelegationResponse, QueryOuterClass.QueryUnbondingDelegationResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryUnbondingDelegationResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryUnbondingDelegationResponse> = QueryOuterClass.QueryUnbondingDelegationResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryUnbondingDelegationResponse): QueryUnbondingDelegationResponse {
        // Protobuf Java getters return a default instance for an unset message field, so unbond is
        // never null here even when the wire message omits it.
        return QueryUnbondingDelegationResponse(
            unbond = UnbondingDelegationMapper.convert(obj.unbond)
        )
    }

    override fun convert(obj: QueryUnbondingDelegationResponse): QueryOuterClass.QueryUnbondingDelegationResponse {
        return QueryOuterClass.QueryUnbondingDelegationResponse.newBuilder()
            .setUnbond(UnbondingDelegationMapper.convert(obj.unbond))
            .build()
    }
}
