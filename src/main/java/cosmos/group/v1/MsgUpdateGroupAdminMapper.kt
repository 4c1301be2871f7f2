/*
 * Converts a group-admin update message between the protobuf form Tx.MsgUpdateGroupAdmin and the
 * Kotlin class MsgUpdateGroupAdmin. The two convert overloads are inverses over the same three
 * fields.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

public object MsgUpdateGroupAdminMapper :
    ProtobufTypeMapper<MsgUpdateGroupAdmin, Tx.MsgUpdateGroupAdmin> {
    public override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateGroupAdmin.getDescriptor()

    public override val parser: Parser<Tx.MsgUpdateGroupAdmin> = Tx.MsgUpdateGroupAdmin.parser()

    override fun convert(obj: Tx.MsgUpdateGroupAdmin): MsgUpdateGroupAdmin =
            MsgUpdateGroupAdmin(
        admin = obj.admin,
        groupId = obj.groupId.getAsKotlinType(),
        newAdmin = obj.newAdmin,
    )

    /**
     * Each call builds a fresh message, so fields not set here keep their protobuf defaults.
     */
    override fun convert(obj: MsgUpdateGroupAdmin): Tx.MsgUpdateGroupAdmin =
            Tx.MsgUpdateGroupAdmin.newBuilder().apply {
        setAdmin(obj.admin)
        setGroupId(obj.groupId.getAsJavaType())
        setNewAdmin(obj.newAdmin)
    }.build()
}
