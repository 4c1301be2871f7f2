/*
 * Converts events in both directions between Event and Types.Event. Each attribute passes through
 * EventAttributeMapper, and the attribute list keeps its order.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EventMapper : ProtobufTypeMapper<Event, Types.Event> {

    override val descriptor: Descriptors.Descriptor = Types.Event.getDescriptor()
    override val parser: Parser<Types.Event> = Types.Event.parser()

    override fun convert(obj: Types.Event): Event = Event(
        type = obj.type,
        attributes = obj.attributesList.map { EventAttributeMapper.convert(it) },
    )

    override fun convert(obj: Event): Types.Event = Types.Event.newBuilder().apply {
        type = obj.type
        // addAllAttributes appends to the builder's repeated field, so an empty attribute list
        // gives a message with no attributes.
        addAllAttributes(obj.attributes.map { EventAttributeMapper.convert(it) })
    }.build()

}
