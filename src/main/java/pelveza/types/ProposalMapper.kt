/*
 * Converts consensus proposals both ways between the Kotlin Proposal class and the protobuf
 * Types.Proposal message. The block ID and the timestamp are handed to their own mappers. The
 * descriptor and parser expose the protobuf message type to the converter library.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ProposalMapper : ProtobufTypeMapper<Proposal, Types.Proposal> {

  override val descriptor: Descriptors.Descriptor = Types.Proposal.getDescriptor()

  override val parser: Parser<Types.Proposal> = Types.Proposal.parser()

  /**
   * Fields are passed by position, so their order must match Proposal's constructor. The signature
   * ByteString is copied into a new byte array.
   */
  override fun convert(obj: Types.Proposal): Proposal {
    return Proposal(
      SignedMsgType.forNumber(obj.type.number),
      obj.height,
      obj.round,
      obj.polRound,
      BlockIDMapper.convert(obj.blockId),
      TimestampMapper.convert(obj.timestamp),
      obj.signature.toByteArray()
    )
  }

  override fun convert(obj: Proposal): Types.Proposal {
    return Types.Proposal.newBuilder().apply {
      // The enum crosses over by its numeric value rather than its name, so the two enums stay in
      // step only while their numbers match.
      type = Types.SignedMsgType.forNumber(obj.type.number)
      height = obj.height
      round = obj.round
      polRound = obj.polRound
      blockId = BlockIDMapper.convert(obj.blockId)
      timestamp = TimestampMapper.convert(obj.timestamp)
      signature = ByteString.copyFrom(obj.signature)
    }.build()
  }
}
