/*
 * Converts between the Kotlin GetNodeInfoResponse and the generated Query.GetNodeInfoResponse
 * message in both directions, handing each nested field to DefaultNodeInfoMapper or
 * VersionInfoMapper so the two directions mirror each other.
 */
package cosmos.base.pelveza.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.p2p.DefaultNodeInfoMapper

object GetNodeInfoResponseMapper : ProtobufTypeMapper<GetNodeInfoResponse, Query.GetNodeInfoResponse> {
    override val descriptor = Query.GetNodeInfoResponse.getDescriptor()
    override val parser = Query.GetNodeInfoResponse.parser()

    override fun convert(obj: Query.GetNodeInfoResponse) = GetNodeInfoResponse(
        defaultNodeInfo = DefaultNodeInfoMapper.convert(obj.defaultNodeInfo),
        applicationVersion = VersionInfoMapper.convert(obj.applicationVersion),
    )

    override fun convert(obj: GetNodeInfoResponse): Query.GetNodeInfoResponse =
        Query.GetNodeInfoResponse.newBuilder()
            .apply {
                // Inside apply these assignments go through the builder's setters, which take the
                // message objects that the nested mappers return.
                defaultNodeInfo = DefaultNodeInfoMapper.convert(obj.defaultNodeInfo)
                applicationVersion = VersionInfoMapper.convert(obj.applicationVersion)
            }
            .build()
}
