/*
 * Converts BlockID between the Kotlin data class and the protobuf-java Types.BlockID message, with
 * one convert overload per direction chosen by the argument's type. The nested part set header
 * goes through PartSetHeaderMapper.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object BlockIDMapper : ProtobufTypeMapper<BlockID, Types.BlockID> {

    override val descriptor: Descriptors.Descriptor = Types.BlockID.getDescriptor()

    override val parser: Parser<Types.BlockID> = Types.BlockID.parser()

    override fun convert(obj: Types.BlockID): BlockID = BlockID(
        hash = obj.hash.toByteArray(),
        partSetHeader = PartSetHeaderMapper.convert(obj.partSetHeader),
    )

    override fun convert(obj: BlockID): Types.BlockID = Types.BlockID.newBuilder().apply {
        // ByteString.copyFrom copies the array, so later changes to obj.hash do not reach the
        // built message.
        hash = ByteString.copyFrom(obj.hash)
        partSetHeader = PartSetHeaderMapper.convert(obj.partSetHeader)
    }.build()
}
