/*
 * Converts between the Kotlin EventMint and the protobuf Event.EventMint message by copying
 * classId, id and owner one to one; the descriptor and parser give the generic mapper the message
 * schema and its parser.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EventMintMapper : ProtobufTypeMapper<EventMint, Event.EventMint> {

    override val descriptor: Descriptors.Descriptor = Event.EventMint.getDescriptor()
    override val parser: Parser<Event.EventMint> = Event.EventMint.parser()

    override fun convert(obj: Event.EventMint): EventMint {
        // Arguments are positional in constructor order, classId, id and owner, matching protobuf
        // indexes 1 to 3.
        return EventMint(
            obj.classId,
            obj.id,
            obj.owner,
        )
    }

    override fun convert(obj: EventMint): Event.EventMint {
        return Event.EventMint.newBuilder().also { builder ->
            builder.classId = obj.classId
            builder.id = obj.id
            builder.owner = obj.owner
        }.build()
    }
}
