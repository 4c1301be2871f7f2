/*
 * Converts the vote event between its Kotlin class and Events.EventVote; only the proposal id is
 * carried, passed through asJavaType when the message is built and asKotlinType when it is read.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object EventVoteMapper : ProtobufTypeMapper<EventVote, Events.EventVote> {
  override
      val descriptor: Descriptors.Descriptor = Events.EventVote.getDescriptor()

  override
      val parser: Parser<Events.EventVote> = Events.EventVote.parser()

  override fun convert(obj: EventVote): Events.EventVote = Events.EventVote.newBuilder()
     .setProposalId(obj.proposalId.asJavaType)
  .build()

  override fun convert(obj: Events.EventVote): EventVote =
      EventVote(obj.getProposalId().asKotlinType)
}
