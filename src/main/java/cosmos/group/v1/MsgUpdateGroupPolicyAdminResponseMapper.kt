/*
 * Maps the empty UpdateGroupPolicyAdmin response between its Kotlin class and the generated
 * protobuf type. Neither side has fields, so each direction just builds a fresh empty instance.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateGroupPolicyAdminResponseMapper : ProtobufTypeMapper<MsgUpdateGroupPolicyAdminResponse,Tx.MsgUpdateGroupPolicyAdminResponse> {
  override val descriptor: Descriptors.Descriptor = 
      Tx.MsgUpdateGroupPolicyAdminResponse.getDescriptor()

  override val parser: Parser<Tx.MsgUpdateGroupPolicyAdminResponse> = 
      Tx.MsgUpdateGroupPolicyAdminResponse.parser()

  override fun convert(obj: Tx.MsgUpdateGroupPolicyAdminResponse): MsgUpdateGroupPolicyAdminResponse {
    // The incoming message is ignored because it has nothing to copy, and each call returns a new
    // object.
    return MsgUpdateGroupPolicyAdminResponse()
  }

  override fun convert(obj: MsgUpdateGroupPolicyAdminResponse): Tx.MsgUpdateGroupPolicyAdminResponse {
    return Tx.MsgUpdateGroupPolicyAdminResponse.newBuilder().build()
  }
}
