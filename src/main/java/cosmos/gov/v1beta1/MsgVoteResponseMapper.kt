/*
 * Maps the fieldless vote response between its protobuf class and the Kotlin class, and exposes
 * the protobuf descriptor and parser for the mapper framework.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgVoteResponseMapper : ProtobufTypeMapper<MsgVoteResponse,
        Tx.MsgVoteResponse> {
    public override val descriptor: Descriptors.Descriptor =
        Tx.MsgVoteResponse.getDescriptor()

    public override val parser: Parser<Tx.MsgVoteResponse> =
        Tx.MsgVoteResponse.parser()

    /**
     * Both directions ignore their input, since neither type carries any data.
     */
    public override fun convert(obj: Tx.MsgVoteResponse): MsgVoteResponse =
        MsgVoteResponse()

    public override fun convert(obj: MsgVoteResponse): Tx.MsgVoteResponse =
        Tx.MsgVoteResponse.newBuilder().build()
}
