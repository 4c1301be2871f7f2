/*
 * Converts the UpdateGroupPolicyAdmin message between its Kotlin class and the generated protobuf
 * Tx type. It copies admin, group policy address and new admin field by field in both directions.
 * The descriptor and parser expose the protobuf form through the ProtobufTypeMapper interface.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateGroupPolicyAdminMapper : ProtobufTypeMapper<MsgUpdateGroupPolicyAdmin,Tx.MsgUpdateGroupPolicyAdmin> {
  override val descriptor: Descriptors.Descriptor = 
      Tx.MsgUpdateGroupPolicyAdmin.getDescriptor()

  override val parser: Parser<Tx.MsgUpdateGroupPolicyAdmin> = 
      Tx.MsgUpdateGroupPolicyAdmin.parser()

  override fun convert(obj: Tx.MsgUpdateGroupPolicyAdmin): MsgUpdateGroupPolicyAdmin {
    // The arguments are positional, so their order must match the Kotlin constructor's parameter
    // order.
    return MsgUpdateGroupPolicyAdmin(obj.getAdmin(),obj.getGroupPolicyAddress(),obj.getNewAdmin())
  }

  override fun convert(obj: MsgUpdateGroupPolicyAdmin): Tx.MsgUpdateGroupPolicyAdmin {
    return Tx.MsgUpdateGroupPolicyAdmin.newBuilder().apply {
      setAdmin(obj.admin)
      setGroupPolicyAddress(obj.groupPolicyAddress)
      setNewAdmin(obj.newAdmin)
    }.build()
  }
}
