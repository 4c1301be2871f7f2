/*
 * Maps EventUpdateGroupPolicy to and from Events.EventUpdateGroupPolicy, copying the address
 * string unchanged in both directions. The descriptor and parser come from the generated message
 * class, and EventUpdateGroupPolicy.KotlinxSerializer calls this mapper's serialize and
 * deserialize to write and read message bytes.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object EventUpdateGroupPolicyMapper :
    ProtobufTypeMapper<EventUpdateGroupPolicy, Events.EventUpdateGroupPolicy> {
  override
      val descriptor: Descriptors.Descriptor = Events.EventUpdateGroupPolicy.getDescriptor()

  override
      val parser: Parser<Events.EventUpdateGroupPolicy> = Events.EventUpdateGroupPolicy.parser()

  override fun convert(obj: EventUpdateGroupPolicy): Events.EventUpdateGroupPolicy =
      Events.EventUpdateGroupPolicy.newBuilder()
         .setAddress(obj.address)
      .build()

  override fun convert(obj: Events.EventUpdateGroupPolicy): EventUpdateGroupPolicy =
      EventUpdateGroupPolicy(obj.getAddress())
}
