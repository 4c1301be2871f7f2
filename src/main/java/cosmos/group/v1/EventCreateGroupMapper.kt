/*
 * Converts group-creation events between the Kotlin model EventCreateGroup and the
 * protobuf-generated Events.EventCreateGroup. It also exposes the generated descriptor and parser
 * so the mapper framework can read and write bytes. Each direction copies only groupId, changing
 * its type through the asKotlinType and asJavaType helpers.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object EventCreateGroupMapper : ProtobufTypeMapper<EventCreateGroup, Events.EventCreateGroup> {

    override val descriptor: Descriptors.Descriptor = Events.EventCreateGroup.getDescriptor()
    override val parser: Parser<Events.EventCreateGroup> = Events.EventCreateGroup.parser()

    override fun convert(obj: Events.EventCreateGroup): EventCreateGroup = EventCreateGroup(
        obj.groupId.asKotlinType,
    )

    override fun convert(obj: EventCreateGroup): Events.EventCreateGroup = Events.EventCreateGroup.newBuilder()
        .apply {
            groupId = obj.groupId.asJavaType
        }
        .build()
}
