/*
 * Converts the address-string query request between its Kotlin data class and the protobuf-java
 * QueryOuterClass message by copying the one addressString field. It also hands the message's
 * descriptor and parser to the ProtobufTypeMapper base.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object AddressStringToBytesRequestMapper :
    ProtobufTypeMapper<AddressStringToBytesRequest, QueryOuterClass.AddressStringToBytesRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.AddressStringToBytesRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.AddressStringToBytesRequest> =
        QueryOuterClass.AddressStringToBytesRequest.parser()

    override fun convert(obj: QueryOuterClass.AddressStringToBytesRequest): AddressStringToBytesRequest {
        return AddressStringToBytesRequest(obj.addressString)
    }

    override fun convert(obj: AddressStringToBytesRequest): QueryOuterClass.AddressStringToBytesRequest {
        return QueryOuterClass.AddressStringToBytesRequest.newBuilder().apply {
            // Kotlin property syntax here calls the builder's Java setter for addressString.
            addressString = obj.addressString
        }.build()
    }
}
