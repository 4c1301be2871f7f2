/*
 * Converts MsgUpdateParams to and from Tx.MsgUpdateParams, copying the authority directly. The
 * nested Params is handed to ParamsMapper in both directions.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgUpdateParamsMapper : ProtobufTypeMapper<MsgUpdateParams, Tx.MsgUpdateParams> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateParams.getDescriptor()

  override val parser: Parser<Tx.MsgUpdateParams> = Tx.MsgUpdateParams.parser()

  /**
   * Protobuf message getters return a default instance when unset, so a missing params field
   * arrives as ParamsMapper's conversion of empty Params, not null.
   */
  override fun convert(obj: Tx.MsgUpdateParams): MsgUpdateParams = MsgUpdateParams(
      authority = obj.getAuthority(),
      params = ParamsMapper.convert(obj.getParams()),
      )

  override fun convert(obj: MsgUpdateParams): Tx.MsgUpdateParams = Tx.MsgUpdateParams.newBuilder().also {
    it.setAuthority(obj.authority)
    it.setParams(ParamsMapper.convert(obj.params))
  }.build()
}
