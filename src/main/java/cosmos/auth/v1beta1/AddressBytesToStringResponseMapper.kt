/*
 * Maps AddressBytesToStringResponse to and from the protobuf-generated message of the same name by
 * carrying over its single string field, with descriptor and parser coming straight from the
 * generated class.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object AddressBytesToStringResponseMapper: ProtobufTypeMapper<AddressBytesToStringResponse, QueryOuterClass.AddressBytesToStringResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.AddressBytesToStringResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.AddressBytesToStringResponse> = QueryOuterClass.AddressBytesToStringResponse.parser()

    override fun convert(obj: QueryOuterClass.AddressBytesToStringResponse): AddressBytesToStringResponse {
        return AddressBytesToStringResponse(
            obj.addressString,
        )
    }

    override fun convert(obj: AddressBytesToStringResponse): QueryOuterClass.AddressBytesToStringResponse {
        return QueryOuterClass.AddressBytesToStringResponse.newBuilder().apply {
            this.addressString = obj.addressString
        }.build()
    }
}
