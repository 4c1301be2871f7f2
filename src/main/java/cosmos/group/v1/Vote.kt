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

/**
 * Vote represents a vote for a proposal.
 *
 */
@KeepGeneratedSerializer
@Serializable(with = Vote.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.Vote")
public data class Vote(
    /**
     * proposalId is the ID of the proposal.
     */
    @ProtobufIndex(1)
    public val proposalId: ULong,
    @ProtobufIndex(2)
    public val voter: String,
    /**
     * option is the voter's choice on the proposal.
     */
    @ProtobufIndex(3)
    public val option: cosmos.group.v1.VoteOption,
    /**
     * metadata is any arbitrary metadata attached to the vote.
     */
    @ProtobufIndex(4)
    public val metadata: String,
    /**
     * submit_time is the timestamp when the vote was submitted.
     */
    @ProtobufIndex(5)
    public val submitTime: google.protobuf.Timestamp,
) {
    /**
     * Protobuf mapper formats get the protobuf message encoding here, and other formats use the
     * generated field layout.
     */
    public object KotlinxSerializer: KSerializer<Vote> {
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Vote) {
            // The mapper encodes the whole Vote as one value, including the nested Timestamp,
            // rather than field by field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(VoteMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Vote =
            if (decoder is ProtobufMapperDecoder) {
                // The decoder yields the encoded message bytes, and VoteMapper parses them and
                // converts back to this class.
                VoteMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }

    }

    public companion object
}
