/*
 * Converts between the Kotlin QueryBalanceRequest data class and the protobuf-java
 * QueryOuterClass.QueryBalanceRequest message, copying address and denom one to one in each
 * direction. The descriptor and parser tie the mapper to that generated message type.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryBalanceRequestMapper :
    ProtobufTypeMapper<QueryBalanceRequest, QueryOuterClass.QueryBalanceRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryBalanceRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryBalanceRequest> = QueryOuterClass.QueryBalanceRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryBalanceRequest) = QueryBalanceRequest(
        address = obj.address,
        denom = obj.denom,
    )

    override fun convert(obj: QueryBalanceRequest): QueryOuterClass.QueryBalanceRequest {
        // A fresh builder per call keeps each returned message independent of earlier conversions.
        val builder = QueryOuterClass.QueryBalanceRequest.newBuilder()

        builder.address = obj.address
        builder.denom = obj.denom

        return builder.build()
    }
}
