/*
 * Converts the response to a block-by-height query both ways between the Kotlin
 * GetBlockByHeightResponse and the protobuf Query.GetBlockByHeightResponse. Each of the three
 * fields, blockId, block and sdkBlock, is handed to its own field mapper, so this object only
 * wires those mappers together and keeps no state.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.BlockIDMapper

object GetBlockByHeightResponseMapper : ProtobufTypeMapper<GetBlockByHeightResponse, Query.GetBlockByHeightResponse> {

    override val descriptor: Descriptors.Descriptor
        get() = Query.GetBlockByHeightResponse.getDescriptor()

    override val parser: Parser<Query.GetBlockByHeightResponse> = Query.GetBlockByHeightResponse.parser()

    /**
     * block and sdkBlock use different mappers. block goes through pelveza.types.BlockMapper,
     * and sdkBlock goes through this package's BlockMapper, which the unqualified name resolves
     * to.
     */
    override fun convert(obj: Query.GetBlockByHeightResponse): cosmos.base.pelveza.v1beta1.GetBlockByHeightResponse = cosmos.base.pelveza.v1beta1.GetBlockByHeightResponse(
        blockId = BlockIDMapper.convert(obj.blockId),
        block = pelveza.types.BlockMapper.convert(obj.block),
        sdkBlock = BlockMapper.convert(obj.sdkBlock)
    )

    /**
     * Mirrors the decoding direction field for field, so a message converted to Kotlin and back
     * goes through the same three mappers.
     */
    override fun convert(obj: cosmos.base.pelveza.v1beta1.GetBlockByHeightResponse): Query.GetBlockByHeightResponse = Query.GetBlockByHeightResponse.newBuilder().apply {
        blockId = BlockIDMapper.convert(obj.blockId)
        block = pelveza.types.BlockMapper.convert(obj.block)
        sdkBlock = BlockMapper.convert(obj.sdkBlock)
    }.build()

}
