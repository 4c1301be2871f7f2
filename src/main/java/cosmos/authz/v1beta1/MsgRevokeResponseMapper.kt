/*
 * Bridges the empty Kotlin MsgRevokeResponse and the generated Tx.MsgRevokeResponse, supplying the
 * descriptor, the parser and the two conversions ProtobufTypeMapper expects.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgRevokeResponseMapper : ProtobufTypeMapper<MsgRevokeResponse, Tx.MsgRevokeResponse> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgRevokeResponse.getDescriptor()

  override val parser: Parser<Tx.MsgRevokeResponse> = Tx.MsgRevokeResponse.parser()

  /**
   * With no fields on either side, both conversions ignore their input and return a new empty
   * object.
   */
  override fun convert(obj: Tx.MsgRevokeResponse): MsgRevokeResponse = MsgRevokeResponse()

  override fun convert(obj: MsgRevokeResponse): Tx.MsgRevokeResponse = Tx.MsgRevokeResponse.newBuilder().build()
}
