/*
 * Converts fee-allowance grant messages between the Kotlin MsgGrantAllowance model and the
 * protobuf Tx.MsgGrantAllowance. Both directions copy granter and grantee as strings and route the
 * allowance through AnyMapper. The descriptor and parser identify the protobuf type for the
 * ProtobufTypeMapper contract.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgGrantAllowanceMapper :
    ProtobufTypeMapper<MsgGrantAllowance, Tx.MsgGrantAllowance> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgGrantAllowance.getDescriptor()

  override val parser: Parser<Tx.MsgGrantAllowance> = Tx.MsgGrantAllowance.parser()

  override fun convert(obj: Tx.MsgGrantAllowance): MsgGrantAllowance = MsgGrantAllowance(
      granter = obj.granter,
      grantee = obj.grantee,
      allowance = AnyMapper.convert(obj.allowance),
      )

  override fun convert(obj: MsgGrantAllowance): Tx.MsgGrantAllowance = Tx.MsgGrantAllowance.newBuilder().apply {
    setGranter(obj.granter)
    setGrantee(obj.grantee)
    setAllowance(AnyMapper.convert(obj.allowance))
  }.build()
}
