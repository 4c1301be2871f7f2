/*
 * Converts between the Kotlin ThresholdDecisionPolicy and the generated protobuf
 * Types.ThresholdDecisionPolicy in both directions. The threshold string is copied unchanged, and
 * windows is handed to DecisionPolicyWindowsMapper. The descriptor and parser give the
 * ProtobufTypeMapper base what it needs to describe and parse the message.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ThresholdDecisionPolicyMapper : ProtobufTypeMapper<ThresholdDecisionPolicy,
    Types.ThresholdDecisionPolicy> {
    override val descriptor: Descriptors.Descriptor = Types.ThresholdDecisionPolicy.getDescriptor()

    override val parser: Parser<Types.ThresholdDecisionPolicy> = Types.ThresholdDecisionPolicy.parser()

    override fun convert(obj: ThresholdDecisionPolicy): Types.ThresholdDecisionPolicy {
        val builder = Types.ThresholdDecisionPolicy.newBuilder().apply {
            setThreshold(obj.threshold)
            // The builder takes the protobuf windows type, so the Kotlin value is converted first.
            setWindows(DecisionPolicyWindowsMapper.convert(obj.windows))
        }
        return builder.build()
    }

    override fun convert(obj: Types.ThresholdDecisionPolicy): ThresholdDecisionPolicy {
        // The arguments are positional, so they must follow the constructor order: threshold, then
        // windows.
        return ThresholdDecisionPolicy(
            obj.threshold,
            DecisionPolicyWindowsMapper.convert(obj.windows),
        )
    }
}
