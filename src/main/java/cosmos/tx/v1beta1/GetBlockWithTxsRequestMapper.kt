/*
 * Converts GetBlockWithTxsRequest between its Kotlin data class and the ServiceOuterClass protobuf
 * message. It copies the height directly and converts pagination with PageRequestMapper.
 * GetBlockWithTxsRequest's serializer calls this mapper's serialize and deserialize when a
 * protobuf mapper encoder or decoder is in use.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetBlockWithTxsRequestMapper : ProtobufTypeMapper<GetBlockWithTxsRequest, ServiceOuterClass.GetBlockWithTxsRequest> {
    override val descriptor: Descriptors.Descriptor = ServiceOuterClass.GetBlockWithTxsRequest.getDescriptor()
    override val parser: Parser<ServiceOuterClass.GetBlockWithTxsRequest> = ServiceOuterClass.GetBlockWithTxsRequest.parser()

    override fun convert(obj: GetBlockWithTxsRequest): ServiceOuterClass.GetBlockWithTxsRequest {
        return ServiceOuterClass.GetBlockWithTxsRequest.newBuilder().apply {
            height = obj.height
            pagination = PageRequestMapper.convert(obj.pagination)
        }.build()
    }

    /**
     * Pagination is always converted. In protobuf Java, reading a message field that was never set
     * returns its default instance, so a missing pagination becomes a default PageRequest rather
     * than null.
     */
    override fun convert(obj: ServiceOuterClass.GetBlockWithTxsRequest): GetBlockWithTxsRequest {
        return GetBlockWithTxsRequest(
            obj.height,
            PageRequestMapper.convert(obj.pagination),
        )
    }
}
