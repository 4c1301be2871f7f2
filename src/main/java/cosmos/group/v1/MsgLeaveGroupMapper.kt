/*
 * Converts in both directions between the Kotlin MsgLeaveGroup and the protobuf-generated
 * Tx.MsgLeaveGroup. The address is copied unchanged, and the group ID goes through asJavaType or
 * asKotlinType. The descriptor and parser expose the Java message's own schema and parser.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object MsgLeaveGroupMapper :
    ProtobufTypeMapper<MsgLeaveGroup, Tx.MsgLeaveGroup> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgLeaveGroup.getDescriptor()

    override val parser: Parser<Tx.MsgLeaveGroup> = Tx.MsgLeaveGroup.parser()

    /**
     * Fields are set on a builder before build(), because protobuf messages cannot be changed once
     * built.
     */
    override fun convert(obj: MsgLeaveGroup): Tx.MsgLeaveGroup =
        Tx.MsgLeaveGroup.newBuilder().apply {
            address = obj.address
            groupId = obj.groupId.asJavaType
        }.build()

    override fun convert(obj: Tx.MsgLeaveGroup): MsgLeaveGroup = MsgLeaveGroup(
        address = obj.address,
        groupId = obj.groupId.asKotlinType,
    )
}
