/*
 * Converts between the Kotlin EventBurn and the protobuf Event.EventBurn message by copying
 * classId, id and owner one to one; the descriptor and parser give the generic mapper the message
 * schema and its parser.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EventBurnMapper : ProtobufTypeMapper<EventBurn, Event.EventBurn> {

    override val descriptor: Descriptors.Descriptor = Event.EventBurn.getDescriptor()
    override val parser: Parser<Event.EventBurn> = Event.EventBurn.parser()

    override fun convert(obj: Event.EventBurn): EventBurn {
        // Arguments are positional in constructor order, classId, id and owner, matching protobuf
        // indexes 1 to 3.
        return EventBurn(
            obj.classId,
            obj.id,
            obj.owner,
        )
    }

    override fun convert(obj: EventBurn): Event.EventBurn {
        return Event.EventBurn.newBuilder().also { builder ->
            builder.classId = obj.classId
            builder.id = obj.id
            builder.owner = obj.owner
        }.build()
    }
}
