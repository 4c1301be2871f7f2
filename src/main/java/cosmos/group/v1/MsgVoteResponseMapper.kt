/*
 * Maps the empty vote response between its Kotlin and protobuf Tx forms. Neither side has fields,
 * so each convert returns a new empty instance. MsgVoteResponse's serializer calls this mapper for
 * protobuf encoding.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgVoteResponseMapper : ProtobufTypeMapper<MsgVoteResponse, Tx.MsgVoteResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgVoteResponse.getDescriptor()

    override val parser: Parser<Tx.MsgVoteResponse> = Tx.MsgVoteResponse.parser()

    override fun convert(obj: Tx.MsgVoteResponse): MsgVoteResponse {
        return MsgVoteResponse()
    }

    override fun convert(obj: MsgVoteResponse): Tx.MsgVoteResponse {
        return Tx.MsgVoteResponse.newBuilder().build()
    }

}
