/*
 * Maps the empty cancel-upgrade response between its Kotlin class and the protobuf message, with
 * no fields to copy.
 */
package cosmos.upgrade.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgCancelUpgradeResponseMapper :
  ProtobufTypeMapper<MsgCancelUpgradeResponse, Tx.MsgCancelUpgradeResponse> {

  public override val descriptor: Descriptors.Descriptor = Tx.MsgCancelUpgradeResponse.getDescriptor()
  public override val parser: Parser<Tx.MsgCancelUpgradeResponse> =
      Tx.MsgCancelUpgradeResponse.parser()
  /**
   * The input is ignored, and every call builds a fresh empty protobuf message.
   */
  public override fun convert(obj: MsgCancelUpgradeResponse): Tx.MsgCancelUpgradeResponse =
      Tx.MsgCancelUpgradeResponse.newBuilder().build()

  /**
   * The parsed message is ignored, and every call returns a new instance.
   */
  public override fun convert(obj: Tx.MsgCancelUpgradeResponse): MsgCancelUpgradeResponse =
      MsgCancelUpgradeResponse()
}
