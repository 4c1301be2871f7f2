/*
 * Converts between the Kotlin request and the protobuf message. Neither carries any fields, so
 * each direction ignores its input and builds a fresh empty instance.
 */
package cosmos.base.reflection.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ListAllInterfacesRequestMapper :
    ProtobufTypeMapper<ListAllInterfacesRequest, Reflection.ListAllInterfacesRequest> {
    /**
     * The descriptor and parser are taken straight from the protobuf message class rather than
     * built here.
     */
    override val descriptor: Descriptors.Descriptor = Reflection.ListAllInterfacesRequest.getDescriptor()

    override val parser: Parser<Reflection.ListAllInterfacesRequest> =
        Reflection.ListAllInterfacesRequest.parser()

    override fun convert(obj: Reflection.ListAllInterfacesRequest): ListAllInterfacesRequest = ListAllInterfacesRequest()

    override fun convert(obj: ListAllInterfacesRequest): Reflection.ListAllInterfacesRequest =
        Reflection.ListAllInterfacesRequest.newBuilder().build()
}
