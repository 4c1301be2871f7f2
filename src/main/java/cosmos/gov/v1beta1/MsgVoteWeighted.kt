/*
 * Records a vote on one proposal that is split across weighted options. Mapper-aware encoders and
 * decoders pass it whole through MsgVoteWeightedMapper. Other formats use the plugin-generated
 * serializer, which writes each WeightedVoteOption with that type's serializer.
 */
package cosmos.gov.v1beta1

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

/**
 * Nothing in this class checks the options list, neither its length nor the weights it holds. An
 * empty list is accepted as it is.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgVoteWeighted.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.MsgVoteWeighted")
data class MsgVoteWeighted(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val voter: String,
    @ProtobufIndex(3)
    val options: List<WeightedVoteOption>,
) {

    object KotlinxSerializer : KSerializer<MsgVoteWeighted> {

        /**
         * Kept by KeepGeneratedSerializer, this is the only way to reach the plugin serializer
         * without looping.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgVoteWeighted) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgVoteWeightedMapper.serialize(value))
                // The early return stops the generated serializer from writing the options again.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgVoteWeighted {
            if (decoder is ProtobufMapperDecoder) {
                // MsgVoteWeightedMapper receives the raw bytes and rebuilds the options list
                // itself.
                return MsgVoteWeightedMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
