/*
 * Maps the empty MsgVoteResponse to Tx.MsgVoteResponse and back. Neither side carries fields, so
 * each convert ignores its input and builds a new empty instance.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object MsgVoteResponseMapper : ProtobufTypeMapper<MsgVoteResponse, Tx.MsgVoteResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgVoteResponse.getDescriptor()

    override val parser: Parser<Tx.MsgVoteResponse> = Tx.MsgVoteResponse.parser()

    override fun convert(obj: Tx.MsgVoteResponse): MsgVoteResponse = MsgVoteResponse()

    override fun convert(obj: MsgVoteResponse): Tx.MsgVoteResponse = Tx.MsgVoteResponse.newBuilder()
        .build()

}
