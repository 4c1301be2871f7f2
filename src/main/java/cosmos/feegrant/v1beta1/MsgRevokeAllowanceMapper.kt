/*
 * Converts revoke messages between the Kotlin MsgRevokeAllowance and the protobuf
 * Tx.MsgRevokeAllowance by copying the granter and grantee strings each way. The descriptor and
 * parser name the protobuf type for the ProtobufTypeMapper contract.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgRevokeAllowanceMapper :
    ProtobufTypeMapper<MsgRevokeAllowance, Tx.MsgRevokeAllowance> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgRevokeAllowance.getDescriptor()

  override val parser: Parser<Tx.MsgRevokeAllowance> = Tx.MsgRevokeAllowance.parser()

  override fun convert(obj: Tx.MsgRevokeAllowance): MsgRevokeAllowance = MsgRevokeAllowance(
      granter = obj.granter,
      grantee = obj.grantee,
      )

  override fun convert(obj: MsgRevokeAllowance): Tx.MsgRevokeAllowance =
      Tx.MsgRevokeAllowance.newBuilder().apply {
    setGranter(obj.granter)
    setGrantee(obj.grantee)
  }.build()
}
