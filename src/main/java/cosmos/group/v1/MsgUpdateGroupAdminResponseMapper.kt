/*
 * Maps the field-less group-admin update response between its protobuf message and its Kotlin
 * class. Conversion carries no data and only creates new instances.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgUpdateGroupAdminResponseMapper :
    ProtobufTypeMapper<MsgUpdateGroupAdminResponse, Tx.MsgUpdateGroupAdminResponse> {
    public override val descriptor: Descriptors.Descriptor =
            Tx.MsgUpdateGroupAdminResponse.getDescriptor()

    public override val parser: Parser<Tx.MsgUpdateGroupAdminResponse> =
            Tx.MsgUpdateGroupAdminResponse.parser()

    /**
     * The incoming message is ignored because there are no fields to copy.
     */
    override fun convert(obj: Tx.MsgUpdateGroupAdminResponse): MsgUpdateGroupAdminResponse =
            MsgUpdateGroupAdminResponse()

    /**
     * The apply block is empty because the message has nothing to set.
     */
    override fun convert(obj: MsgUpdateGroupAdminResponse): Tx.MsgUpdateGroupAdminResponse =
            Tx.MsgUpdateGroupAdminResponse.newBuilder().apply {
    }.build()}
