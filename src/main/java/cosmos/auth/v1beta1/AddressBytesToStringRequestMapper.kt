/*
 * Converts field for field between the Kotlin AddressBytesToStringRequest and the
 * protobuf-generated message of the same name, with the descriptor and parser taken from that
 * generated message.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object AddressBytesToStringRequestMapper: ProtobufTypeMapper<AddressBytesToStringRequest, QueryOuterClass.AddressBytesToStringRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.AddressBytesToStringRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.AddressBytesToStringRequest> = QueryOuterClass.AddressBytesToStringRequest.parser()

    override fun convert(obj: QueryOuterClass.AddressBytesToStringRequest): AddressBytesToStringRequest {
        return AddressBytesToStringRequest(
            obj.addressBytes.toByteArray(),
        )
    }

    override fun convert(obj: AddressBytesToStringRequest): QueryOuterClass.AddressBytesToStringRequest {
        return QueryOuterClass.AddressBytesToStringRequest.newBuilder().apply {
            // copyFrom copies the array, so later changes to obj.addressBytes don't reach the
            // built message.
            this.addressBytes = ByteString.copyFrom(obj.addressBytes)
        }.build()
    }
}
