/*
 * Converts proposal-execution events between the Kotlin EventExec and the protobuf
 * Events.EventExec, copying the proposal id, the executor result and the logs in both directions.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object EventExecMapper : ProtobufTypeMapper<EventExec, Events.EventExec> {

    override val descriptor: Descriptors.Descriptor = Events.EventExec.getDescriptor()
    override val parser: Parser<Events.EventExec> = Events.EventExec.parser()

    /**
     * The result is matched across the two enum types by its protobuf number rather than by name,
     * so both enums must keep the same numbering. proposalId passes through the asKotlinType and
     * asJavaType helpers.
     */
    override fun convert(obj: Events.EventExec): EventExec = EventExec(
        obj.proposalId.asKotlinType,
        ProposalExecutorResult.forNumber(obj.result.number),
        obj.logs,
    )

    override fun convert(obj: EventExec): Events.EventExec = Events.EventExec.newBuilder()
        .apply {
            proposalId = obj.proposalId.asJavaType
            result = Types.ProposalExecutorResult.forNumber(obj.result.number)
            logs = obj.logs
        }
        .build()
}
