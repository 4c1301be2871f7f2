/*
 * Holds two votes, total voting power, validator power and a timestamp. KotlinxSerializer sends
 * mapper-based protobuf formats through DuplicateVoteEvidenceMapper as one byte array. Other
 * formats go through the generated serializer, which uses Vote's serializer for both voteA and
 * voteB.
 */
package pelveza.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import google.protobuf.Timestamp

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = DuplicateVoteEvidence.KotlinxSerializer::class)
@SerialName("pelveza.types.DuplicateVoteEvidence")
data class DuplicateVoteEvidence(
    @ProtobufIndex(1)
    val voteA: Vote,
    @ProtobufIndex(2)
    val voteB: Vote,
    @ProtobufIndex(3)
    val totalVotingPower: Long,
    @ProtobufIndex(4)
    val validatorPower: Long,
    @ProtobufIndex(5)
    val timestamp: Timestamp,
) {

    object KotlinxSerializer : KSerializer<DuplicateVoteEvidence> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DuplicateVoteEvidence) {
            // Protobuf mapper encoders get the message bytes from DuplicateVoteEvidenceMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DuplicateVoteEvidenceMapper.serialize(value))
                // Returning prevents a second, field-by-field write of the same value.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DuplicateVoteEvidence {
            if (decoder is ProtobufMapperDecoder) {
                return DuplicateVoteEvidenceMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
