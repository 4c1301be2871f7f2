/*
 * Pairs a vote option with its weight, which is kept as a string. It serializes the same way as
 * the other gov messages: protobuf mapper encoders and decoders go through
 * WeightedVoteOptionMapper, and any other format uses the generated serializer.
 */
package cosmos.gov.v1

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
@Serializable(with = WeightedVoteOption.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.WeightedVoteOption")
data class WeightedVoteOption(
    @ProtobufIndex(index = 1)
    val option: VoteOption,
    @ProtobufIndex(index = 2)
    val weight: String,
) {

    public object KotlinxSerializer : KSerializer<WeightedVoteOption> {

        /**
         * Generated serializer retained by KeepGeneratedSerializer. It is the fallback for formats
         * other than the mapper, and it also supplies the descriptor below.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: WeightedVoteOption) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(WeightedVoteOptionMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        /**
         * Mapper decoders hand over the raw message bytes, which WeightedVoteOptionMapper parses
         * into the Kotlin type.
         */
        override fun deserialize(decoder: Decoder): WeightedVoteOption = when (decoder) {
            is ProtobufMapperDecoder -> WeightedVoteOptionMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }

    }

}
