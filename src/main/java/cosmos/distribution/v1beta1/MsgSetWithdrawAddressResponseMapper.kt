/*
 * Maps the empty response class to and from Tx.MsgSetWithdrawAddressResponse. Since neither side
 * carries fields, each direction just creates a blank instance and never reads its argument.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgSetWithdrawAddressResponseMapper : ProtobufTypeMapper<MsgSetWithdrawAddressResponse,
    Tx.MsgSetWithdrawAddressResponse> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgSetWithdrawAddressResponse.getDescriptor()

  override val parser: Parser<Tx.MsgSetWithdrawAddressResponse> =
      Tx.MsgSetWithdrawAddressResponse.parser()

  override fun convert(obj: Tx.MsgSetWithdrawAddressResponse): MsgSetWithdrawAddressResponse =
      MsgSetWithdrawAddressResponse()

  /**
   * The builder block sets nothing, so the result is always the default, field-less protobuf
   * message.
   */
  override fun convert(obj: MsgSetWithdrawAddressResponse): Tx.MsgSetWithdrawAddressResponse =
      Tx.MsgSetWithdrawAddressResponse.newBuilder().also {
  }.build()
}
