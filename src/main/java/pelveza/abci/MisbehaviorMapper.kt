/*
 * Converts Misbehavior both ways between the Kotlin model and its protobuf message, pairing the
 * two enums by wire number. The validator goes through ValidatorMapper and the time through
 * TimestampMapper, while height and totalVotingPower are copied as they are.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MisbehaviorMapper : ProtobufTypeMapper<Misbehavior, pelveza.abci.Types.Misbehavior>
    {
  public override val descriptor: Descriptors.Descriptor =
      pelveza.abci.Types.Misbehavior.getDescriptor()

  public override val parser: Parser<pelveza.abci.Types.Misbehavior> =
      pelveza.abci.Types.Misbehavior.parser()

  public override fun convert(obj: pelveza.abci.Types.Misbehavior): Misbehavior =
      Misbehavior(MisbehaviorType.forNumber(obj.type.number), ValidatorMapper.convert(obj.validator),
    obj.height, TimestampMapper.convert(obj.time), obj.totalVotingPower)

  public override fun convert(obj: Misbehavior): pelveza.abci.Types.Misbehavior {
    val builder = pelveza.abci.Types.Misbehavior.newBuilder()
    // The protobuf forNumber returns null for a number its enum does not define, and the builder
    // setter rejects null, so both enums must keep matching numbers.
    builder.setType(pelveza.abci.Types.MisbehaviorType.forNumber(obj.type.number))
    builder.setValidator(ValidatorMapper.convert(obj.validator))
    builder.height = obj.height
    builder.setTime(TimestampMapper.convert(obj.time))
    builder.totalVotingPower = obj.totalVotingPower
    return builder.build()
  }
}
