/*
 * Maps the empty vote-weighted response between its Kotlin class and the protobuf message
 * Tx.MsgVoteWeightedResponse, in both directions, with no fields to copy.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgVoteWeightedResponseMapper : ProtobufTypeMapper<MsgVoteWeightedResponse, Tx.MsgVoteWeightedResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgVoteWeightedResponse.getDescriptor()
    override val parser: Parser<Tx.MsgVoteWeightedResponse> = Tx.MsgVoteWeightedResponse.parser()

    /**
     * The protobuf message has no fields to read, so a fresh instance is the whole result.
     */
    override fun convert(obj: Tx.MsgVoteWeightedResponse): MsgVoteWeightedResponse =
        MsgVoteWeightedResponse()

    override fun convert(obj: MsgVoteWeightedResponse): Tx.MsgVoteWeightedResponse =
        Tx.MsgVoteWeightedResponse.newBuilder()
            .build()

}
