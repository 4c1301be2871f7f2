/*
 * Converts the group-update event between its Kotlin class and the protobuf message
 * Events.EventUpdateGroup, exposing the message's descriptor and parser for ProtobufTypeMapper.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object EventUpdateGroupMapper : ProtobufTypeMapper<EventUpdateGroup, Events.EventUpdateGroup> {
  override
      val descriptor: Descriptors.Descriptor = Events.EventUpdateGroup.getDescriptor()

  override
      val parser: Parser<Events.EventUpdateGroup> = Events.EventUpdateGroup.parser()

  override fun convert(obj: EventUpdateGroup): Events.EventUpdateGroup =
      Events.EventUpdateGroup.newBuilder()
         .setGroupId(obj.groupId.asJavaType)
      .build()

  /**
   * Reads the group id back through asKotlinType, the reverse of the asJavaType step above, so
   * converting in one direction and then back returns the same id.
   */
  override fun convert(obj: Events.EventUpdateGroup): EventUpdateGroup =
      EventUpdateGroup(obj.getGroupId().asKotlinType)
}
