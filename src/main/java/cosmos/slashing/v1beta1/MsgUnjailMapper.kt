/*
 * Converts MsgUnjail to and from the generated Tx.MsgUnjail, with descriptor and parser exposing
 * that protobuf type to the ProtobufTypeMapper contract.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUnjailMapper : ProtobufTypeMapper<MsgUnjail, Tx.MsgUnjail> {

  override val descriptor: Descriptors.Descriptor = Tx.MsgUnjail.getDescriptor()
  override val parser: Parser<Tx.MsgUnjail> = Tx.MsgUnjail.parser()

  /**
   * validatorAddr has a non-null Kotlin type, so the builder setter always receives a string.
   */
  override fun convert(obj: MsgUnjail): Tx.MsgUnjail = Tx.MsgUnjail.newBuilder()
    .setValidatorAddr(obj.validatorAddr)
    .build()

  override fun convert(obj: Tx.MsgUnjail): MsgUnjail = MsgUnjail(obj.getValidatorAddr())
}
