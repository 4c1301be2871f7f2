/*
 * Converts event attributes in both directions between the Kotlin EventAttribute class and the
 * protobuf message Types.EventAttribute. The key, value and index fields are copied one for one.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EventAttributeMapper : ProtobufTypeMapper<EventAttribute, Types.EventAttribute> {

    override val descriptor: Descriptors.Descriptor = Types.EventAttribute.getDescriptor()
    override val parser: Parser<Types.EventAttribute> = Types.EventAttribute.parser()

    override fun convert(obj: Types.EventAttribute): EventAttribute = EventAttribute(
        key = obj.key,
        value = obj.value,
        index = obj.index,
    )

    /**
     * The builder's fields are set inside apply, and build() then returns the message. No other
     * fields are set.
     */
    override fun convert(obj: EventAttribute): Types.EventAttribute = Types.EventAttribute.newBuilder().apply {
        key = obj.key
        value = obj.value
        index = obj.index
    }.build()

}
