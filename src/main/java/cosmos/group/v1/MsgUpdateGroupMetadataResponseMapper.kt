/*
 * Maps the field-less response to and from Tx.MsgUpdateGroupMetadataResponse. Neither side holds
 * data, so each conversion builds a fresh empty instance.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgUpdateGroupMetadataResponseMapper :
    ProtobufTypeMapper<MsgUpdateGroupMetadataResponse, Tx.MsgUpdateGroupMetadataResponse> {
    override val descriptor: Descriptors.Descriptor =
        Tx.MsgUpdateGroupMetadataResponse.getDescriptor()

    override val parser: Parser<Tx.MsgUpdateGroupMetadataResponse> =
        Tx.MsgUpdateGroupMetadataResponse.parser()

    /**
     * The input is never read, because there are no fields to copy.
     */
    override fun convert(obj: Tx.MsgUpdateGroupMetadataResponse):
        MsgUpdateGroupMetadataResponse = MsgUpdateGroupMetadataResponse()

    override fun convert(obj: MsgUpdateGroupMetadataResponse):
        Tx.MsgUpdateGroupMetadataResponse =
        Tx.MsgUpdateGroupMetadataResponse.newBuilder().build()
}
