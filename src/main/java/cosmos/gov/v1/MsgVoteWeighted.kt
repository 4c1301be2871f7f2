/*
 * Carries a proposal id, voter, a list of weighted options and metadata, and serializes along the
 * same two paths as MsgVote. Protobuf mapper encoders and decoders exchange bytes through
 * MsgVoteWeightedMapper, and other formats use the plugin-generated serializer.
 */
package cosmos.gov.v1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = MsgVoteWeighted.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.MsgVoteWeighted")
data class MsgVoteWeighted(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val voter: String,
    @ProtobufIndex(3)
    val options: List<WeightedVoteOption>,
    @ProtobufIndex(4)
    val metadata: String,
) {

    internal object KotlinxSerializer : KSerializer<MsgVoteWeighted> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgVoteWeighted) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgVoteWeightedMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgVoteWeighted {
            // decodeByteArray reads the whole encoded message at once and the mapper parses it, so
            // no decoding of individual fields happens here.
            return if (decoder is ProtobufMapperDecoder) {
                MsgVoteWeightedMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
