/*
 * Converts a GetBlockWithTxsResponse between the Kotlin data class and its generated protobuf
 * message, in both directions. Each part goes to the mapper for its own type: the transaction list
 * element by element, then the block ID, the block and the pagination, so the two convert
 * overloads mirror each other field for field.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.BlockIDMapper
import pelveza.types.BlockMapper

object GetBlockWithTxsResponseMapper :
    ProtobufTypeMapper<GetBlockWithTxsResponse, ServiceOuterClass.GetBlockWithTxsResponse> {
    override val descriptor: Descriptors.Descriptor =
        ServiceOuterClass.GetBlockWithTxsResponse.getDescriptor()

    override val parser: Parser<ServiceOuterClass.GetBlockWithTxsResponse> =
        ServiceOuterClass.GetBlockWithTxsResponse.parser()

    override fun convert(obj: ServiceOuterClass.GetBlockWithTxsResponse): GetBlockWithTxsResponse =
        GetBlockWithTxsResponse(
            obj.txsList.map { TxMapper.convert(it) },
            BlockIDMapper.convert(obj.blockId),
            BlockMapper.convert(obj.block),
            PageResponseMapper.convert(obj.pagination),
        )

    override fun convert(obj: GetBlockWithTxsResponse): ServiceOuterClass.GetBlockWithTxsResponse =
        with(ServiceOuterClass.GetBlockWithTxsResponse.newBuilder()) {
            addAllTxs(obj.txs.map { TxMapper.convert(it) })
            blockId = BlockIDMapper.convert(obj.blockId)
            block = BlockMapper.convert(obj.block)
            pagination = PageResponseMapper.convert(obj.pagination)

            build()
        }
}
