/*
 * Converts between the Kotlin ListImplementationsResponse and the protobuf-generated
 * Reflection.ListImplementationsResponse by copying the repeated implementation message names in
 * order. ListImplementationsResponse.KotlinxSerializer calls this object's serialize and
 * deserialize when a ProtobufMapper encoder or decoder is in use.
 */
package cosmos.base.reflection.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ListImplementationsResponseMapper :
        ProtobufTypeMapper<ListImplementationsResponse, Reflection.ListImplementationsResponse> {
    override val descriptor: Descriptors.Descriptor = Reflection.ListImplementationsResponse.getDescriptor()

    override fun convert(obj: Reflection.ListImplementationsResponse): ListImplementationsResponse =
            ListImplementationsResponse(
                    implementationMessageNames = obj.getImplementationMessageNamesList().map { it }
            )

    override fun convert(obj: ListImplementationsResponse): Reflection.ListImplementationsResponse {
        val builder: Reflection.ListImplementationsResponse.Builder =
                Reflection.ListImplementationsResponse.newBuilder()
        // addAll appends to the fresh builder, so the names keep their order and any duplicates
        // stay.
        builder.addAllImplementationMessageNames(obj.implementationMessageNames.map { it })
        return builder.build()
    }

    override val parser: Parser<Reflection.ListImplementationsResponse> =
            Reflection.ListImplementationsResponse.parser()
}
