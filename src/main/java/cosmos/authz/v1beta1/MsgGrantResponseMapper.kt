/*
 * Bridges the empty Kotlin MsgGrantResponse and the generated Tx.MsgGrantResponse, giving
 * ProtobufTypeMapper the descriptor, the parser and both conversion directions.
 */
package cosmos.authz.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgGrantResponseMapper : ProtobufTypeMapper<MsgGrantResponse, Tx.MsgGrantResponse> {
  override val descriptor: Descriptors.Descriptor = Tx.MsgGrantResponse.getDescriptor()

  override val parser: Parser<Tx.MsgGrantResponse> = Tx.MsgGrantResponse.parser()

  /**
   * The message has no fields to copy, so each direction just creates a new empty instance.
   */
  override fun convert(obj: Tx.MsgGrantResponse): MsgGrantResponse = MsgGrantResponse()

  override fun convert(obj: MsgGrantResponse): Tx.MsgGrantResponse = Tx.MsgGrantResponse.newBuilder().build()
}
