/*
 * Proposal carries a signed message type, height, round, polRound, BlockID, timestamp and
 * signature as protobuf fields 1 to 7. Its serializer sends protobuf mapper encoders and decoders
 * through ProposalMapper as one byte value. All other formats go through the generated serializer,
 * whose descriptor it reuses.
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
 * type takes one of the SignedMsgType constants, numbered 0 to 3 in that enum; signature is a
 * ByteArray and so compares by identity in equals.
 */
@KeepGeneratedSerializer
@Serializable(with = Proposal.KotlinxSerializer::class)
@SerialName("pelveza.types.Proposal")
data class Proposal(
    @ProtobufIndex(1)
    val type: SignedMsgType,
    @ProtobufIndex(2)
    val height: Long,
    @ProtobufIndex(3)
    val round: Int,
    @ProtobufIndex(4)
    val polRound: Int,
    @ProtobufIndex(5)
    val blockId: BlockID,
    @ProtobufIndex(6)
    val timestamp: Timestamp,
    @ProtobufIndex(7)
    val signature: ByteArray,
) {

    object KotlinxSerializer : KSerializer<Proposal> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Proposal) {
            // Protobuf mapper encoders get the message bytes from ProposalMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ProposalMapper.serialize(value))
                return
            }

            // Other encoders see the field-by-field structure described by the generated
            // descriptor.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Proposal {
            if (decoder is ProtobufMapperDecoder) {
                return ProposalMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
