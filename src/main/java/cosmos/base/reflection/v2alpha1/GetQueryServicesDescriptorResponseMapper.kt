/*
 * Converts GetQueryServicesDescriptorResponse to and from its protobuf message, handing the single
 * queries field to QueryServicesDescriptorMapper in each direction.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object GetQueryServicesDescriptorResponseMapper :
    ProtobufTypeMapper<GetQueryServicesDescriptorResponse, Reflection.GetQueryServicesDescriptorResponse> {

    override val descriptor: Descriptors.Descriptor = Reflection.GetQueryServicesDescriptorResponse.getDescriptor()

    override val parser: Parser<Reflection.GetQueryServicesDescriptorResponse> = Reflection.GetQueryServicesDescriptorResponse.parser()

    override fun convert(obj: Reflection.GetQueryServicesDescriptorResponse): GetQueryServicesDescriptorResponse {
        // When queries is unset, the protobuf getter returns the default instance, so the nested
        // mapper receives an empty descriptor rather than null.
        return GetQueryServicesDescriptorResponse(obj.queries.run(QueryServicesDescriptorMapper::convert))
    }

    override fun convert(obj: GetQueryServicesDescriptorResponse): Reflection.GetQueryServicesDescriptorResponse {
        // queries is non-null on the Kotlin side, so setQueries always receives a value.
        return Reflection.GetQueryServicesDescriptorResponse.newBuilder()
            .setQueries(obj.queries.run(QueryServicesDescriptorMapper::convert))
            .build()
    }

}
