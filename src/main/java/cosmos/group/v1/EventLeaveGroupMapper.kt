/*
 * Converts between the Kotlin EventLeaveGroup and the protobuf-generated Events.EventLeaveGroup in
 * both directions. The descriptor and parser come straight from the generated class for use by the
 * ProtobufTypeMapper base.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

internal object EventLeaveGroupMapper : ProtobufTypeMapper<EventLeaveGroup, Events.EventLeaveGroup> {
  override val descriptor: Descriptors.Descriptor = Events.EventLeaveGroup.getDescriptor()

  override val parser: Parser<Events.EventLeaveGroup> = Events.EventLeaveGroup.parser()

  override fun convert(obj: EventLeaveGroup): Events.EventLeaveGroup {
    val builder = Events.EventLeaveGroup.newBuilder()
    // The unsigned id is converted to the Java-side type the builder takes, and asKotlinType
    // reverses this when reading.
    builder.groupId = obj.groupId.asJavaType
    builder.address = obj.address
    return builder.build()
  }

  override fun convert(obj: Events.EventLeaveGroup): EventLeaveGroup = EventLeaveGroup(
        groupId = obj.groupId.asKotlinType,
        address = obj.address,
      )
    }
