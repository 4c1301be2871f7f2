/*
 * Converts the execution response between its Kotlin and protobuf forms through its single result
 * enum, matching the two enum types by number with forNumber rather than by name.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgExecResponseMapper : ProtobufTypeMapper<MsgExecResponse, Tx.MsgExecResponse> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgExecResponse.getDescriptor()

    override val parser: Parser<Tx.MsgExecResponse> = Tx.MsgExecResponse.parser()

    override fun convert(obj: Tx.MsgExecResponse): MsgExecResponse =
        MsgExecResponse(ProposalExecutorResult.forNumber(obj.result.number))

    override fun convert(obj: MsgExecResponse): Tx.MsgExecResponse {
        val builder = Tx.MsgExecResponse.newBuilder()

        // The Kotlin enum's number selects the Types.ProposalExecutorResult entry, so the two
        // enums must keep the same numbering.
        builder.result = Types.ProposalExecutorResult.forNumber(obj.result.number)

        return builder.build()
    }
}
