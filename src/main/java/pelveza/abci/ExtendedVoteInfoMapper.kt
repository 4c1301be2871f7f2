/*
 * Converts ExtendedVoteInfo both ways between the Kotlin model and the generated protobuf message,
 * handing the nested validator to ValidatorMapper. The descriptor and parser let the converter
 * library decode raw bytes into the message, which convert then maps to the model.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ExtendedVoteInfoMapper :
  ProtobufTypeMapper<ExtendedVoteInfo, pelveza.abci.Types.ExtendedVoteInfo> {
  public override val descriptor: Descriptors.Descriptor =
      pelveza.abci.Types.ExtendedVoteInfo.getDescriptor()

  public override val parser: Parser<pelveza.abci.Types.ExtendedVoteInfo> =
      pelveza.abci.Types.ExtendedVoteInfo.parser()

  public override fun convert(obj: pelveza.abci.Types.ExtendedVoteInfo): ExtendedVoteInfo =
      ExtendedVoteInfo(
    ValidatorMapper.convert(obj.validator),
    obj.signedLastBlock,
    obj.voteExtension.toByteArray()
    )

  public override fun convert(obj: ExtendedVoteInfo): pelveza.abci.Types.ExtendedVoteInfo {
    val builder = pelveza.abci.Types.ExtendedVoteInfo.newBuilder()
    builder.setValidator(ValidatorMapper.convert(obj.validator))
    builder.signedLastBlock = obj.signedLastBlock
    // copyFrom copies the array, so later edits to the model's byte array leave the built message
    // unchanged.
    builder.voteExtension = ByteString.copyFrom(obj.voteExtension)
    return builder.build()
  }
}
