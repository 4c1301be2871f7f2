/*
 * The message has no fields, so both convert directions ignore their input and build a new empty
 * instance.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Maps between MsgSetSendEnabledResponse and its protobuf message.
 */
public object MsgSetSendEnabledResponseMapper : ProtobufTypeMapper<MsgSetSendEnabledResponse,
    Tx.MsgSetSendEnabledResponse> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgSetSendEnabledResponse.getDescriptor()

  override val parser: Parser<Tx.MsgSetSendEnabledResponse> = Tx.MsgSetSendEnabledResponse.parser()

  override fun convert(obj: Tx.MsgSetSendEnabledResponse): MsgSetSendEnabledResponse =
      MsgSetSendEnabledResponse()

  override fun convert(obj: MsgSetSendEnabledResponse): Tx.MsgSetSendEnabledResponse {
    val builder = Tx.MsgSetSendEnabledResponse.newBuilder()
    // Nothing is set on the builder, so the result is always an empty protobuf message.
    return builder.build()
  }
}
