/*
 * Converts MsgSetSendEnabled in both directions between the Kotlin class and the generated
 * protobuf Tx.MsgSetSendEnabled, and exposes the descriptor and parser the mapper framework uses
 * to read bytes. The authority and useDefaultFor values are copied directly, while each
 * sendEnabled entry goes through SendEnabledMapper.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgSetSendEnabledMapper : ProtobufTypeMapper<MsgSetSendEnabled,
    Tx.MsgSetSendEnabled> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgSetSendEnabled.getDescriptor()

  override val parser: Parser<Tx.MsgSetSendEnabled> = Tx.MsgSetSendEnabled.parser()

  override fun convert(obj: Tx.MsgSetSendEnabled): MsgSetSendEnabled = MsgSetSendEnabled(
    authority = obj.authority,
    sendEnabled = obj.sendEnabledList.map { SendEnabledMapper.convert(it) },
    useDefaultFor = obj.useDefaultForList.map { it },
  )

  override fun convert(obj: MsgSetSendEnabled): Tx.MsgSetSendEnabled {
    val builder = Tx.MsgSetSendEnabled.newBuilder()
    builder.setAuthority(obj.authority)
    // The list order is kept, so the entries come back in the same sequence they went in.
    builder.addAllSendEnabled(obj.sendEnabled.map { SendEnabledMapper.convert(it) })
    builder.addAllUseDefaultFor(obj.useDefaultFor.map { it })
    return builder.build()
  }
}
