/*
 * Vote carries a signed message type, height, round, BlockID, timestamp, validator address and
 * index, and signature as protobuf fields 1 to 8. Its serializer sends protobuf mapper encoders
 * and decoders through VoteMapper as one byte value. It hands all other formats to the generated
 * serializer.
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

/**
 * Unlike Proposal, Vote has no polRound and adds validatorAddress and validatorIndex, so from
 * field 4 on its numbers do not line up with Proposal's: blockId is 4 here but 5 there.
 */
@KeepGeneratedSerializer
@Serializable(with = Vote.KotlinxSerializer::class)
@SerialName("pelveza.types.Vote")
data class Vote(
    @ProtobufIndex(1)
    val type: SignedMsgType,
    @ProtobufIndex(2)
    val height: Long,
    @ProtobufIndex(3)
    val round: Int,
    @ProtobufIndex(4)
    val blockId: BlockID,
    @ProtobufIndex(5)
    val timestamp: Timestamp,
    @ProtobufIndex(6)
    val validatorAddress: ByteArray,
    @ProtobufIndex(7)
    val validatorIndex: Int,
    @ProtobufIndex(8)
    val signature: ByteArray,
) {

    object KotlinxSerializer : KSerializer<Vote> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Vote) {
            // Protobuf mapper encoders get the message bytes from VoteMapper.
            if (encoder is ProtobufMapperEncoder) {
                // Encoding returns right after writing the mapper bytes, so the generated
                // serializer never runs for this encoder.
                encoder.encodeValue(VoteMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Vote {
            if (decoder is ProtobufMapperDecoder) {
                return VoteMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
