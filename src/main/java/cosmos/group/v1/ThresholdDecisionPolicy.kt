/*
 * Holds a threshold decision policy, with its threshold as a string and its voting windows as a
 * nested message. It also picks how it is serialized based on the encoder or decoder it is given.
 * With the protobuf mapper kind, the whole message goes through ThresholdDecisionPolicyMapper. Any
 * other format uses the plugin-generated serializer.
 */
package cosmos.group.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = ThresholdDecisionPolicy.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.ThresholdDecisionPolicy")
public data class ThresholdDecisionPolicy(
    @ProtobufIndex(1)
    public val threshold: String,
    /**
     * windows defines the different windows for voting.
     */
    @ProtobufIndex(2)
    public val windows: cosmos.group.v1.DecisionPolicyWindows,
) {
    public object KotlinxSerializer: KSerializer<ThresholdDecisionPolicy> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ThresholdDecisionPolicy) {
            if (encoder is ProtobufMapperEncoder) {
                // The mapper's encoded message is written as a single value, not field by field.
                encoder.encodeValue(ThresholdDecisionPolicyMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): ThresholdDecisionPolicy =
            if (decoder is ProtobufMapperDecoder) {
                // Reads the message back as one byte array, matching the single value written in
                // serialize.
                ThresholdDecisionPolicyMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }

    }

    public companion object
}
