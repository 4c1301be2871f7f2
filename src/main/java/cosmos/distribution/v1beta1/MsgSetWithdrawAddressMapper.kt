/*
 * Converts between the Kotlin MsgSetWithdrawAddress value and the protobuf message
 * Tx.MsgSetWithdrawAddress by copying the delegator address and the withdraw address string for
 * string in each direction. The descriptor and parser let the ProtobufTypeMapper base identify and
 * read the protobuf form.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgSetWithdrawAddressMapper : ProtobufTypeMapper<MsgSetWithdrawAddress,
    Tx.MsgSetWithdrawAddress> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgSetWithdrawAddress.getDescriptor()

  override val parser: Parser<Tx.MsgSetWithdrawAddress> = Tx.MsgSetWithdrawAddress.parser()

  override fun convert(obj: Tx.MsgSetWithdrawAddress): MsgSetWithdrawAddress = MsgSetWithdrawAddress(
      delegatorAddress = obj.getDelegatorAddress(),
      withdrawAddress = obj.getWithdrawAddress(),
      )

  /**
   * Builds a new protobuf message each time, so the argument object is never changed.
   */
  override fun convert(obj: MsgSetWithdrawAddress): Tx.MsgSetWithdrawAddress = Tx.MsgSetWithdrawAddress.newBuilder().also {
    it.setDelegatorAddress(obj.delegatorAddress)
    it.setWithdrawAddress(obj.withdrawAddress)
  }.build()
}
