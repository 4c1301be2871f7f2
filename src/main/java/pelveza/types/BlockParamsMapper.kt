/*
 * Converts block size and gas limits between BlockParams and the Params.BlockParams protobuf
 * message, copying both values unchanged either way.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object BlockParamsMapper: ProtobufTypeMapper<BlockParams, Params.BlockParams> {

    override val descriptor: Descriptors.Descriptor = Params.BlockParams.getDescriptor()

    override val parser: Parser<Params.BlockParams> = Params.BlockParams.parser()

    override fun convert(obj: Params.BlockParams): BlockParams =
        BlockParams(
            maxBytes = obj.maxBytes,
            maxGas = obj.maxGas,
        )

    /**
     * A new builder per call receives both limits inside apply before build returns the message.
     */
    override fun convert(obj: BlockParams): Params.BlockParams = Params.BlockParams.newBuilder().apply {
        maxBytes = obj.maxBytes
        maxGas = obj.maxGas
    }.build()

}
