/*
 * Converts the group member update message in both directions between the Kotlin class and the
 * generated protobuf Tx class, copying admin and group id directly and passing each member update
 * through MemberRequestMapper.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object MsgUpdateGroupMembersMapper : ProtobufTypeMapper<MsgUpdateGroupMembers,
    Tx.MsgUpdateGroupMembers> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateGroupMembers.getDescriptor()

  override val parser: Parser<Tx.MsgUpdateGroupMembers> = Tx.MsgUpdateGroupMembers.parser()

  override fun convert(obj: Tx.MsgUpdateGroupMembers): MsgUpdateGroupMembers =
      MsgUpdateGroupMembers(obj.admin, obj.groupId.asKotlinType,
      obj.memberUpdatesList.map { MemberRequestMapper.convert(it) })

  override fun convert(obj: MsgUpdateGroupMembers): Tx.MsgUpdateGroupMembers =
      Tx.MsgUpdateGroupMembers.newBuilder().apply {
      setAdmin(obj.admin)
      setGroupId(obj.groupId.asJavaType)
      // Entries are converted one by one and keep their order, so an empty list produces a message
      // with no member updates.
      addAllMemberUpdates(obj.memberUpdates.map { MemberRequestMapper.convert(it) })
  }.build()
}
