/*
 * Converts between the Kotlin ListImplementationsRequest and the protobuf-generated
 * Reflection.ListImplementationsRequest by copying the single interfaceName field in each
 * direction. It also exposes the protobuf descriptor and parser that the ProtobufTypeMapper
 * contract requires.
 */
package cosmos.base.reflection.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ListImplementationsRequestMapper :
        ProtobufTypeMapper<ListImplementationsRequest, Reflection.ListImplementationsRequest> {
    override val descriptor: Descriptors.Descriptor = Reflection.ListImplementationsRequest.getDescriptor()

    override fun convert(obj: Reflection.ListImplementationsRequest): ListImplementationsRequest =
            ListImplementationsRequest(
                    interfaceName = obj.getInterfaceName()
            )

    /**
     * Builds a fresh protobuf message on each call, and interfaceName is copied unchanged. A
     * non-null Kotlin String always satisfies the builder's setter, which rejects null.
     */
    override fun convert(obj: ListImplementationsRequest): Reflection.ListImplementationsRequest {
        val builder: Reflection.ListImplementationsRequest.Builder =
                Reflection.ListImplementationsRequest.newBuilder()
        builder.setInterfaceName(obj.interfaceName)
        return builder.build()
    }

    override val parser: Parser<Reflection.ListImplementationsRequest> =
            Reflection.ListImplementationsRequest.parser()
}
