/*
 * Declares the Kotlin form of a governance vote and a serializer that picks its path by coder
 * type: protobuf mapper coders go through VoteMapper as raw message bytes, while any other format
 * uses the plugin-generated serializer.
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
@Serializable(Vote.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.Vote")
data class Vote(
    @ProtobufIndex(1)
    val proposalId: ULong,

    @ProtobufIndex(2)
    val voter: String,

    @ProtobufIndex(4)
    val options: List<WeightedVoteOption>,

    @ProtobufIndex(5)
    val metadata: String,
) {

    // Protobuf mapper coders get the encoded message bytes; other formats go through the delegator.
    object KotlinxSerializer : KSerializer<Vote> {

        private val delegator = generatedSerializer()

        override fun deserialize(decoder: Decoder) = when (decoder) {
            is ProtobufMapperDecoder -> VoteMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }

        /**
         * Sharing the generated descriptor means non-protobuf formats see the same serial name and
         * properties as the delegator.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Vote) = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(VoteMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

    }
}
