/*
 * Converts group-policy creation events between the Kotlin EventCreateGroupPolicy and the protobuf
 * Events.EventCreateGroupPolicy. It supplies the descriptor and parser used for byte-level
 * encoding. Both directions copy the address string unchanged, and EventCreateGroupPolicy's
 * serializer calls this mapper for protobuf mapper encoders and decoders.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object EventCreateGroupPolicyMapper : ProtobufTypeMapper<EventCreateGroupPolicy, Events.EventCreateGroupPolicy> {

    override val descriptor: Descriptors.Descriptor = Events.EventCreateGroupPolicy.getDescriptor()
    override val parser: Parser<Events.EventCreateGroupPolicy> = Events.EventCreateGroupPolicy.parser()

    override fun convert(obj: Events.EventCreateGroupPolicy): EventCreateGroupPolicy = EventCreateGroupPolicy(
        obj.address,
    )

    override fun convert(obj: EventCreateGroupPolicy): Events.EventCreateGroupPolicy = Events.EventCreateGroupPolicy.newBuilder()
        .apply {
            address = obj.address
        }
        .build()
}
