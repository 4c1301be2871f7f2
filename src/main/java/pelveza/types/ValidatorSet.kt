/*
 * ValidatorSet holds the validator list, the proposer and the total voting power as protobuf
 * fields 1 to 3. Protobuf mapper encoders and decoders trade the whole message as bytes through
 * ValidatorSetMapper. Other encoders and decoders fall back to the generated serializer, whose
 * descriptor this serializer exposes.
 */
package pelveza.types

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
 * proposer is a separate Validator value, not an index into validators, and totalVotingPower is
 * stored rather than computed, so nothing in this class keeps the three fields consistent with one
 * another.
 */
@KeepGeneratedSerializer
@Serializable(with = ValidatorSet.KotlinxSerializer::class)
@SerialName("pelveza.types.ValidatorSet")
data class ValidatorSet(
    @ProtobufIndex(1)
    val validators: List<Validator>,
    @ProtobufIndex(2)
    val proposer: Validator,
    @ProtobufIndex(3)
    val totalVotingPower: Long,
) {

    object KotlinxSerializer : KSerializer<ValidatorSet> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorSet) {
            // Protobuf mapper encoders get the message bytes from ValidatorSetMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorSetMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorSet {
            if (decoder is ProtobufMapperDecoder) {
                return ValidatorSetMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
