/*
 * Converts between the Kotlin request and the generated protobuf message in both directions,
 * copying address and denom field by field. The descriptor and parser point at the generated
 * message type, so ProtobufTypeMapper code can parse and describe the bytes.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QuerySpendableBalanceByDenomRequestMapper : ProtobufTypeMapper<QuerySpendableBalanceByDenomRequest, QueryOuterClass.QuerySpendableBalanceByDenomRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QuerySpendableBalanceByDenomRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QuerySpendableBalanceByDenomRequest> = QueryOuterClass.QuerySpendableBalanceByDenomRequest.parser()

    /**
     * Each call builds a new message: apply sets both strings on the builder, then build returns
     * the finished message.
     */
    override fun convert(obj: QuerySpendableBalanceByDenomRequest): QueryOuterClass.QuerySpendableBalanceByDenomRequest {
        return QueryOuterClass.QuerySpendableBalanceByDenomRequest
            .newBuilder()
            .apply {
                address = obj.address
                denom = obj.denom
            }
            .build()
    }

    /**
     * Protobuf string getters return a default value when a field is unset, so both Kotlin
     * properties always get a non-null String.
     */
    override fun convert(obj: QueryOuterClass.QuerySpendableBalanceByDenomRequest): QuerySpendableBalanceByDenomRequest {
        return QuerySpendableBalanceByDenomRequest(
            address = obj.address,
            denom = obj.denom,
        )
    }

}
