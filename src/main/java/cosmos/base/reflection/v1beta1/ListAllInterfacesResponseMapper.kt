/*
 * Copies the repeated interface-name field between the protobuf message and the Kotlin data class
 * in both directions, keeping element order.
 */
package cosmos.base.reflection.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ListAllInterfacesResponseMapper :
    ProtobufTypeMapper<ListAllInterfacesResponse, Reflection.ListAllInterfacesResponse> {
    override val descriptor: Descriptors.Descriptor = Reflection.ListAllInterfacesResponse.getDescriptor()

    override val parser: Parser<Reflection.ListAllInterfacesResponse> =
        Reflection.ListAllInterfacesResponse.parser()

    /**
     * map { it } builds a new Kotlin list from the protobuf list. An empty repeated field gives an
     * empty list, and a message holding names a and b yields listOf("a", "b").
     */
    override fun convert(obj: Reflection.ListAllInterfacesResponse): ListAllInterfacesResponse = ListAllInterfacesResponse(
        interfaceNames = obj.getInterfaceNamesList().map { it },
    )

    override fun convert(obj: ListAllInterfacesResponse): Reflection.ListAllInterfacesResponse =
        Reflection.ListAllInterfacesResponse.newBuilder().apply {
            addAllInterfaceNames(obj.interfaceNames.map { it })
        }.build()
}
