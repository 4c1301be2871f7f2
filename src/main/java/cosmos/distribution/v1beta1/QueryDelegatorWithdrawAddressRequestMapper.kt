/*
 * Maps the Kotlin request class to and from the protobuf-generated QueryOuterClass message and
 * supplies that message's descriptor and parser. The mapper's serialize and deserialize calls work
 * through these two convert methods.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegatorWithdrawAddressRequestMapper :
    ProtobufTypeMapper<QueryDelegatorWithdrawAddressRequest, QueryOuterClass.QueryDelegatorWithdrawAddressRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegatorWithdrawAddressRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDelegatorWithdrawAddressRequest> =
        QueryOuterClass.QueryDelegatorWithdrawAddressRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryDelegatorWithdrawAddressRequest): QueryDelegatorWithdrawAddressRequest {
        // Protobuf string getters return an empty string for an unset field, so an absent address
        // becomes "" here rather than null.
        return QueryDelegatorWithdrawAddressRequest(
            delegatorAddress = obj.delegatorAddress
        )
    }

    override fun convert(obj: QueryDelegatorWithdrawAddressRequest): QueryOuterClass.QueryDelegatorWithdrawAddressRequest {
        val builder = QueryOuterClass.QueryDelegatorWithdrawAddressRequest.newBuilder()
        // The Kotlin field is non-null, so this setter always receives a value.
        builder.setDelegatorAddress(obj.delegatorAddress)

        return builder.build()
    }
}
