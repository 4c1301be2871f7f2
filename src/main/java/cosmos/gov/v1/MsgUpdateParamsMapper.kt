/*
 * Converts the params-update message to and from its Tx protobuf form, copying authority directly
 * and handing the nested params to ParamsMapper in both directions.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgUpdateParamsMapper : ProtobufTypeMapper<MsgUpdateParams, Tx.MsgUpdateParams> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateParams.getDescriptor()

  override val parser: Parser<Tx.MsgUpdateParams> = Tx.MsgUpdateParams.parser()

  override fun convert(obj: Tx.MsgUpdateParams): MsgUpdateParams = MsgUpdateParams(
    authority = obj.authority,
    params = ParamsMapper.convert(obj.params),
  )

  /**
   * Goes through newBuilder so both fields are set before build() produces the immutable protobuf
   * message.
   */
  override fun convert(obj: MsgUpdateParams): Tx.MsgUpdateParams {
    val builder = Tx.MsgUpdateParams.newBuilder()
    builder.setAuthority(obj.authority)
    builder.setParams(ParamsMapper.convert(obj.params))
    return builder.build()
  }
}
