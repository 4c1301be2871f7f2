/*
 * Maps the empty GetSyncingRequest to and from its protobuf message; with no fields, both
 * directions ignore their input and build a fresh empty instance.
 */
package cosmos.base.pelveza.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetSyncingRequestMapper : ProtobufTypeMapper<GetSyncingRequest, Query.GetSyncingRequest> {
    override val descriptor = Query.GetSyncingRequest.getDescriptor()
    override val parser = Query.GetSyncingRequest.parser()

    override fun convert(obj: Query.GetSyncingRequest) = GetSyncingRequest()

    override fun convert(obj: GetSyncingRequest): Query.GetSyncingRequest =
        Query.GetSyncingRequest.newBuilder().build()
}
