/*
 * Maps EventSubmitProposal to and from its protobuf-generated Events counterpart by copying the
 * proposal id field. It also exposes the generated descriptor and parser to the ProtobufTypeMapper
 * base.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

internal object EventSubmitProposalMapper : ProtobufTypeMapper<EventSubmitProposal,
    Events.EventSubmitProposal> {
  override val descriptor: Descriptors.Descriptor = Events.EventSubmitProposal.getDescriptor()

  override val parser: Parser<Events.EventSubmitProposal> = Events.EventSubmitProposal.parser()

  override fun convert(obj: EventSubmitProposal): Events.EventSubmitProposal {
    val builder = Events.EventSubmitProposal.newBuilder()
    // proposalId is the only field set here, so the built message carries no other data from the
    // Kotlin object.
    builder.proposalId = obj.proposalId.asJavaType
    return builder.build()
  }

  override fun convert(obj: Events.EventSubmitProposal): EventSubmitProposal =
      EventSubmitProposal(
      proposalId = obj.proposalId.asKotlinType,
      )
    }
