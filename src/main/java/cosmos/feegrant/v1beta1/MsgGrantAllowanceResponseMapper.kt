/*
 * Maps the field-less grant-allowance response between its Kotlin class and the protobuf
 * Tx.MsgGrantAllowanceResponse. With no fields to copy, each direction just builds a fresh empty
 * instance.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgGrantAllowanceResponseMapper :
    ProtobufTypeMapper<MsgGrantAllowanceResponse, Tx.MsgGrantAllowanceResponse> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgGrantAllowanceResponse.getDescriptor()

  override val parser: Parser<Tx.MsgGrantAllowanceResponse> = Tx.MsgGrantAllowanceResponse.parser()

  override fun convert(obj: Tx.MsgGrantAllowanceResponse): MsgGrantAllowanceResponse =
      MsgGrantAllowanceResponse()

  /**
   * The builder block is empty because the message carries no fields.
   */
  override fun convert(obj: MsgGrantAllowanceResponse): Tx.MsgGrantAllowanceResponse =
      Tx.MsgGrantAllowanceResponse.newBuilder().apply {
  }.build()
}
