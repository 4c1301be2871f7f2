/*
 * Serializes EventVote, whose only field is a ULong proposalId at index 1. A protobuf mapper
 * encoder or decoder is detected by type and served by EventVoteMapper; anything else goes to the
 * generated serializer.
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
@Serializable(with = EventVote.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.EventVote")
data class EventVote(
    @ProtobufIndex(1)
    val proposalId: ULong,
) {

    object KotlinxSerializer : KSerializer<EventVote> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: EventVote) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EventVoteMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): EventVote {
            if (decoder is ProtobufMapperDecoder) {
                // The byte array read here is passed straight to EventVoteMapper.deserialize; this
                // method does no checking of its own.
                return EventVoteMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
