/*
 * Carries a proposal id, voter, vote option and metadata string, and lets kotlinx.serialization
 * write it in two ways. The nested serializer checks which encoder or decoder it is given.
 * Protobuf mapper encoders and decoders exchange the whole message as bytes, which MsgVoteMapper
 * produces and parses. Any other format goes through the plugin-generated serializer, which also
 * supplies the shared descriptor.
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
@Serializable(with = MsgVote.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.MsgVote")
data class MsgVote(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val voter: String,
    @ProtobufIndex(3)
    val option: VoteOption,
    @ProtobufIndex(4)
    val metadata: String,
) {

    internal object KotlinxSerializer : KSerializer<MsgVote> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgVote) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgVoteMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgVote {
            return if (decoder is ProtobufMapperDecoder) {
                MsgVoteMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
