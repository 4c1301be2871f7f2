/*
 * Converts MsgRevoke to and from the generated Tx.MsgRevoke by copying the three string fields one
 * to one. It also exposes the descriptor and parser that ProtobufTypeMapper works with.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgRevokeMapper : ProtobufTypeMapper<MsgRevoke, Tx.MsgRevoke> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgRevoke.getDescriptor()

  override val parser: Parser<Tx.MsgRevoke> = Tx.MsgRevoke.parser()

  override fun convert(obj: Tx.MsgRevoke): MsgRevoke = MsgRevoke(
      granter = obj.getGranter(),
      grantee = obj.getGrantee(),
      msgTypeUrl = obj.getMsgTypeUrl(),
  )

  /**
   * All three setters run inside apply before build, so the resulting protobuf message is complete
   * and immutable.
   */
  override fun convert(obj: MsgRevoke): Tx.MsgRevoke = Tx.MsgRevoke.newBuilder().apply {
    setGranter(obj.granter)
    setGrantee(obj.grantee)
    setMsgTypeUrl(obj.msgTypeUrl)
  }.build()
}
