/*
 * Converts between the Kotlin DecisionPolicyWindows and the Types.DecisionPolicyWindows protobuf
 * message, field for field. Both Duration fields go through DurationMapper in each direction.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DecisionPolicyWindowsMapper : ProtobufTypeMapper<DecisionPolicyWindows, Types.DecisionPolicyWindows> {

    /**
     * The descriptor and parser come straight from the protobuf message class, as the
     * ProtobufTypeMapper overrides require.
     */
    override val descriptor: Descriptors.Descriptor = Types.DecisionPolicyWindows.getDescriptor()
    override val parser: Parser<Types.DecisionPolicyWindows> = Types.DecisionPolicyWindows.parser()

    override fun convert(obj: Types.DecisionPolicyWindows) = DecisionPolicyWindows(
        votingPeriod = DurationMapper.convert(obj.votingPeriod),
        minExecutionPeriod = DurationMapper.convert(obj.minExecutionPeriod),
    )

    /**
     * Builds a fresh message on each call. A new field has to be added to both convert overloads,
     * or it is lost in one direction.
     */
    override fun convert(obj: DecisionPolicyWindows): Types.DecisionPolicyWindows =
        Types.DecisionPolicyWindows.newBuilder()
            .setVotingPeriod(DurationMapper.convert(obj.votingPeriod))
            .setMinExecutionPeriod(DurationMapper.convert(obj.minExecutionPeriod))
            .build()
}
