package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * Maps the empty MsgUnjailResponse to and from Tx.MsgUnjailResponse, giving the ProtobufTypeMapper
 * contract that protobuf type's descriptor and parser.
 */
object MsgUnjailResponseMapper : ProtobufTypeMapper<MsgUnjailResponse, Tx.MsgUnjailResponse> {

  override val descriptor: Descriptors.Descriptor = Tx.MsgUnjailResponse.getDescriptor()
  override val parser: Parser<Tx.MsgUnjailResponse> = Tx.MsgUnjailResponse.parser()

  override fun convert(obj: MsgUnjailResponse): Tx.MsgUnjailResponse = Tx.MsgUnjailResponse.newBuilder()
    .build()

  /**
   * No fields are copied, so each parsed message yields a new empty instance.
   */
  override fun convert(obj: Tx.MsgUnjailResponse): MsgUnjailResponse = MsgUnjailResponse()
}
