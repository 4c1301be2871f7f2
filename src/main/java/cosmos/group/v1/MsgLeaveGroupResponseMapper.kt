/*
 * Maps the empty leave-group response between its Kotlin class and the protobuf-generated
 * Tx.MsgLeaveGroupResponse. Neither side has fields, so each conversion only builds a fresh empty
 * object.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgLeaveGroupResponseMapper :
    ProtobufTypeMapper<MsgLeaveGroupResponse, Tx.MsgLeaveGroupResponse> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgLeaveGroupResponse.getDescriptor()

    override val parser: Parser<Tx.MsgLeaveGroupResponse> = Tx.MsgLeaveGroupResponse.parser()

    override fun convert(obj: MsgLeaveGroupResponse): Tx.MsgLeaveGroupResponse =
        Tx.MsgLeaveGroupResponse.newBuilder().apply {
        }.build()

    /**
     * The incoming message is never read, because it holds nothing to copy.
     */
    override fun convert(obj: Tx.MsgLeaveGroupResponse): MsgLeaveGroupResponse = MsgLeaveGroupResponse(
    )
}
