/*
 * Lets DecisionPolicyWindows, a pair of Duration values (votingPeriod and minExecutionPeriod),
 * pass through kotlinx serialization. Mapper-aware encoders and decoders hand the value to
 * DecisionPolicyWindowsMapper, whose convert overloads move each Duration through DurationMapper.
 * Other formats use the generated serializer, which in turn writes both fields with Duration's own
 * serializer.
 */
package cosmos.group.v1

import google.protobuf.Duration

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
@Serializable(with = DecisionPolicyWindows.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.DecisionPolicyWindows")
data class DecisionPolicyWindows(
    @ProtobufIndex(1)
    val votingPeriod: Duration,
    @ProtobufIndex(2)
    val minExecutionPeriod: Duration,
) {

    object KotlinxSerializer : KSerializer<DecisionPolicyWindows> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DecisionPolicyWindows) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DecisionPolicyWindowsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DecisionPolicyWindows {
            // On this path the whole message arrives as one byte array, and
            // DecisionPolicyWindowsMapper.deserialize turns it back into a value.
            if (decoder is ProtobufMapperDecoder) {
                return DecisionPolicyWindowsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
