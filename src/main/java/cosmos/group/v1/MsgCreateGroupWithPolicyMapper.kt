/*
 * Converts a group-creation-with-policy message between its generated protobuf form and the Kotlin
 * MsgCreateGroupWithPolicy value, copying each field in both directions and handing member entries
 * to MemberRequestMapper and the decision policy to AnyMapper.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgCreateGroupWithPolicyMapper : ProtobufTypeMapper<MsgCreateGroupWithPolicy,
    Tx.MsgCreateGroupWithPolicy> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgCreateGroupWithPolicy.getDescriptor()

  override val parser: Parser<Tx.MsgCreateGroupWithPolicy> = Tx.MsgCreateGroupWithPolicy.parser()

  override fun convert(`obj`: Tx.MsgCreateGroupWithPolicy): MsgCreateGroupWithPolicy =
      MsgCreateGroupWithPolicy(
    admin = obj.admin,
    members = obj.membersList.map { MemberRequestMapper.convert(it) },
    groupMetadata = obj.groupMetadata,
    groupPolicyMetadata = obj.groupPolicyMetadata,
    groupPolicyAsAdmin = obj.groupPolicyAsAdmin,
    decisionPolicy = AnyMapper.convert(obj.decisionPolicy),
  )

  override fun convert(`obj`: MsgCreateGroupWithPolicy): Tx.MsgCreateGroupWithPolicy {
    val builder = Tx.MsgCreateGroupWithPolicy.newBuilder()

    builder.admin = obj.admin

    // addAllMembers appends to the fresh builder, so the result holds exactly obj.members, and
    // none when it is empty.
    builder.addAllMembers(obj.members.map { MemberRequestMapper.convert(it) })

    builder.groupMetadata = obj.groupMetadata

    builder.groupPolicyMetadata = obj.groupPolicyMetadata

    builder.groupPolicyAsAdmin = obj.groupPolicyAsAdmin

    builder.decisionPolicy = AnyMapper.convert(obj.decisionPolicy)

    return builder.build()
  }
}
