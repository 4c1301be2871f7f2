/*
 * Converts the empty params-update response between Kotlin and protobuf forms; with no fields to
 * copy, each direction just creates a new instance.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgUpdateParamsResponseMapper :
    ProtobufTypeMapper<MsgUpdateParamsResponse, Tx.MsgUpdateParamsResponse> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateParamsResponse.getDescriptor()

  override val parser: Parser<Tx.MsgUpdateParamsResponse> = Tx.MsgUpdateParamsResponse.parser()

  /**
   * The incoming protobuf message is ignored, since there is nothing to read from it.
   */
  override fun convert(obj: Tx.MsgUpdateParamsResponse): MsgUpdateParamsResponse =
      MsgUpdateParamsResponse()

  override fun convert(obj: MsgUpdateParamsResponse): Tx.MsgUpdateParamsResponse {
    val builder = Tx.MsgUpdateParamsResponse.newBuilder()
    return builder.build()
  }
}
