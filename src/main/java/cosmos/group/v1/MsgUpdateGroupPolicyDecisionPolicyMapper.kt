/*
 * Converts the UpdateGroupPolicyDecisionPolicy message between its Kotlin and protobuf forms.
 * Admin and group policy address are copied directly, while the decision policy goes through
 * AnyMapper in both directions.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateGroupPolicyDecisionPolicyMapper :
    ProtobufTypeMapper<MsgUpdateGroupPolicyDecisionPolicy, Tx.MsgUpdateGroupPolicyDecisionPolicy> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateGroupPolicyDecisionPolicy.getDescriptor()

  override val parser: Parser<Tx.MsgUpdateGroupPolicyDecisionPolicy> =
      Tx.MsgUpdateGroupPolicyDecisionPolicy.parser()

  override fun convert(obj: Tx.MsgUpdateGroupPolicyDecisionPolicy):
      MsgUpdateGroupPolicyDecisionPolicy {
    // Overload resolution picks the AnyMapper.convert that takes the protobuf Any, while the call
    // below takes the Kotlin value.
    return MsgUpdateGroupPolicyDecisionPolicy(obj.getAdmin(), obj.getGroupPolicyAddress(),
        AnyMapper.convert(obj.getDecisionPolicy()))
  }

  override fun convert(obj: MsgUpdateGroupPolicyDecisionPolicy):
      Tx.MsgUpdateGroupPolicyDecisionPolicy {
    return Tx.MsgUpdateGroupPolicyDecisionPolicy.newBuilder().apply {
      setAdmin(obj.admin)
      setGroupPolicyAddress(obj.groupPolicyAddress)
      // Inside apply, each setter acts on the builder, and build() runs only after all three
      // fields are set.
      setDecisionPolicy(AnyMapper.convert(obj.decisionPolicy))
    }.build()
  }
}
