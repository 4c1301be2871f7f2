/*
 * Maps the withdraw-proposal event in both directions between its generated protobuf message and a
 * Kotlin class, carrying only the proposal ID.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object EventWithdrawProposalMapper : ProtobufTypeMapper<cosmos.group.v1.EventWithdrawProposal, Events.EventWithdrawProposal> {

    /**
     * The descriptor and parser give callers of the mapper interface the protobuf message's schema
     * and its byte decoding.
     */
    override val descriptor: Descriptors.Descriptor = Events.EventWithdrawProposal.getDescriptor()
    override val parser: Parser<Events.EventWithdrawProposal> = Events.EventWithdrawProposal.parser()

    /**
     * Converts protobuf to Kotlin, passing the ID through asKotlinType.
     */
    override fun convert(obj: Events.EventWithdrawProposal) = EventWithdrawProposal(
            proposalId = obj.proposalId.asKotlinType,
    )

    /**
     * Converts Kotlin to protobuf by building a new message whose ID is set through asJavaType.
     */
    override fun convert(obj: EventWithdrawProposal): Events.EventWithdrawProposal {
        return Events.EventWithdrawProposal.newBuilder().apply {
            proposalId= obj.proposalId.asJavaType
        }.build()
    }

}
