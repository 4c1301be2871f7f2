/*
 * Converts a Kotlin ResponseBeginBlock to and from its generated protobuf message in both
 * directions, passing each event through EventMapper so the events list keeps its order.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ResponseBeginBlockMapper : ProtobufTypeMapper<ResponseBeginBlock, Types.ResponseBeginBlock> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseBeginBlock.getDescriptor()
    override val parser: Parser<Types.ResponseBeginBlock> = Types.ResponseBeginBlock.parser()

    override fun convert(obj: Types.ResponseBeginBlock): ResponseBeginBlock {
        return ResponseBeginBlock(
            events = obj.eventsList.map { EventMapper.convert(it) }
        )
    }

    /**
     * Builds a new protobuf message each call; an empty events list gives a message with no
     * events.
     */
    override fun convert(obj: ResponseBeginBlock): Types.ResponseBeginBlock {
        return Types.ResponseBeginBlock.newBuilder()
            .addAllEvents(obj.events.map { EventMapper.convert(it) })
            .build()
    }
}
