/*
 * Converts the empty request between its Kotlin class and the protobuf-java message. Because
 * neither side has fields, each direction only creates a fresh instance.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetAuthnDescriptorRequestMapper : ProtobufTypeMapper<GetAuthnDescriptorRequest, Reflection.GetAuthnDescriptorRequest> {

    override val descriptor: Descriptors.Descriptor = Reflection.GetAuthnDescriptorRequest.getDescriptor()
    override val parser: Parser<Reflection.GetAuthnDescriptorRequest> = Reflection.GetAuthnDescriptorRequest.parser()

    /**
     * The incoming message is not read, since it has no fields to copy.
     */
    override fun convert(obj: Reflection.GetAuthnDescriptorRequest): GetAuthnDescriptorRequest {
        return GetAuthnDescriptorRequest()
    }

    override fun convert(obj: GetAuthnDescriptorRequest): Reflection.GetAuthnDescriptorRequest {
        // An untouched builder yields a message with no fields set.
        val builder = Reflection.GetAuthnDescriptorRequest.newBuilder()
        return builder.build()
    }
}
