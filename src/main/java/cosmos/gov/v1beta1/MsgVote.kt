/*
 * Records a vote on one proposal by one voter with a single VoteOption. Mapper-aware encoders and
 * decoders route it whole through MsgVoteMapper. Any other format uses the plugin-generated
 * serializer for the three properties.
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
 * The voter picks exactly one option here, whereas MsgVoteWeighted carries a list of weighted
 * options.
 */
@KeepGeneratedSerializer
@Serializable(with = MsgVote.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.MsgVote")
data class MsgVote(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val voter: String,
    @ProtobufIndex(3)
    val option: VoteOption,
) {

    object KotlinxSerializer : KSerializer<MsgVote> {

        /**
         * This is the plugin serializer, kept so the fallback does not call KotlinxSerializer
         * again.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgVote) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgVoteMapper.serialize(value))
                // The return leaves the mapper's result as the only value written.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgVote {
            if (decoder is ProtobufMapperDecoder) {
                // The whole vote arrives as one byte array for MsgVoteMapper.
                return MsgVoteMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
