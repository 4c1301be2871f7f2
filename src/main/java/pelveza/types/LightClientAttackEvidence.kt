/*
 * LightClientAttackEvidence records a conflicting LightBlock, the common height, the list of
 * byzantine validators, their total voting power and a timestamp as fields 1 to 5. Serialization
 * picks a path by encoder and decoder type. Protobuf mapper implementations move the whole message
 * as bytes through LightClientAttackEvidenceMapper. Everything else goes through the generated
 * serializer retained by KeepGeneratedSerializer.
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
 * Evidence.SumOneOf.LightClientAttackEvidence wraps this type under oneof field 2.
 */
@KeepGeneratedSerializer
@Serializable(with = LightClientAttackEvidence.KotlinxSerializer::class)
@SerialName("pelveza.types.LightClientAttackEvidence")
data class LightClientAttackEvidence(
    @ProtobufIndex(1)
    val conflictingBlock: LightBlock,
    @ProtobufIndex(2)
    val commonHeight: Long,
    @ProtobufIndex(3)
    val byzantineValidators: List<Validator>,
    @ProtobufIndex(4)
    val totalVotingPower: Long,
    @ProtobufIndex(5)
    val timestamp: Timestamp,
) {

    object KotlinxSerializer : KSerializer<LightClientAttackEvidence> {

        /**
         * Resolved once when the object is initialised, then shared by every serialize and
         * deserialize call.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: LightClientAttackEvidence) {
            // Protobuf mapper encoders get the message bytes from LightClientAttackEvidenceMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(LightClientAttackEvidenceMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): LightClientAttackEvidence {
            if (decoder is ProtobufMapperDecoder) {
                return LightClientAttackEvidenceMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
