/*
 * Maps the empty MsgVoteWeightedResponse to and from its protobuf form. Neither side has fields,
 * so each conversion builds a fresh empty instance and reads nothing from its input.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgVoteWeightedResponseMapper :
    ProtobufTypeMapper<MsgVoteWeightedResponse, Tx.MsgVoteWeightedResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgVoteWeightedResponse.getDescriptor()

    override val parser: Parser<Tx.MsgVoteWeightedResponse> = Tx.MsgVoteWeightedResponse.parser()

    override fun convert(obj: Tx.MsgVoteWeightedResponse): MsgVoteWeightedResponse {
        return MsgVoteWeightedResponse()
    }

    override fun convert(obj: MsgVoteWeightedResponse): Tx.MsgVoteWeightedResponse {
        return Tx.MsgVoteWeightedResponse.newBuilder().build()
    }
}
