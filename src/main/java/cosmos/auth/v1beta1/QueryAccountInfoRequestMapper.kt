/*
 * Maps QueryAccountInfoRequest to and from QueryOuterClass.QueryAccountInfoRequest by copying the
 * address string. Descriptor and parser are taken from the protobuf-java message for the inherited
 * ProtobufTypeMapper methods.
 */
package cosmos.auth.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAccountInfoRequestMapper: ProtobufTypeMapper<QueryAccountInfoRequest, QueryOuterClass.QueryAccountInfoRequest> {

    override val descriptor = QueryOuterClass.QueryAccountInfoRequest.getDescriptor()

    override val parser = QueryOuterClass.QueryAccountInfoRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryAccountInfoRequest) = QueryAccountInfoRequest(
            address = obj.address
    )

    override fun convert(obj: QueryAccountInfoRequest): QueryOuterClass.QueryAccountInfoRequest {
        // The builder is filled inside apply, where address resolves to the builder's setter
        // rather than the parameter.
        return QueryOuterClass.QueryAccountInfoRequest.newBuilder()
                .apply {
                    address = obj.address
                }
                .build()
    }

}
