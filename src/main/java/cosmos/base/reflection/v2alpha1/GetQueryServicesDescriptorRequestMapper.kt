/*
 * Maps the field-less request to and from its protobuf message; because there are no fields, each
 * direction just builds a fresh empty instance.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object GetQueryServicesDescriptorRequestMapper :
    ProtobufTypeMapper<GetQueryServicesDescriptorRequest, Reflection.GetQueryServicesDescriptorRequest> {

    override val descriptor: Descriptors.Descriptor = Reflection.GetQueryServicesDescriptorRequest.getDescriptor()

    override val parser: Parser<Reflection.GetQueryServicesDescriptorRequest> = Reflection.GetQueryServicesDescriptorRequest.parser()

    override fun convert(obj: Reflection.GetQueryServicesDescriptorRequest): GetQueryServicesDescriptorRequest {
        // The input is ignored. The class overrides no equals, so two results compare only by
        // identity.
        return GetQueryServicesDescriptorRequest()
    }

    override fun convert(obj: GetQueryServicesDescriptorRequest): Reflection.GetQueryServicesDescriptorRequest {
        // An empty builder still yields a complete message.
        return Reflection.GetQueryServicesDescriptorRequest.newBuilder()
            .build()
    }

}
