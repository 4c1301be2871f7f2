/*
 * Validator describes a validator by address, public key, voting power and proposerPriority as
 * protobuf fields 1 to 4. Its serializer tests the runtime encoder and decoder type. Protobuf
 * mapper implementations exchange the encoded message through ValidatorMapper, and other formats
 * use the generated serializer kept by KeepGeneratedSerializer.
 */
package pelveza.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import pelveza.crypto.PublicKey

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * Used as the element type of ValidatorSet.validators and
 * LightClientAttackEvidence.byzantineValidators; address is a ByteArray, so equality on it is by
 * identity.
 */
@KeepGeneratedSerializer
@Serializable(with = Validator.KotlinxSerializer::class)
@SerialName("pelveza.types.Validator")
data class Validator(
    @ProtobufIndex(1)
    val address: ByteArray,
    @ProtobufIndex(2)
    val pubKey: PublicKey,
    @ProtobufIndex(3)
    val votingPower: Long,
    @ProtobufIndex(4)
    val proposerPriority: Long,
) {

    object KotlinxSerializer : KSerializer<Validator> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Validator) {
            // Protobuf mapper encoders get the message bytes from ValidatorMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(ValidatorMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Validator {
            if (decoder is ProtobufMapperDecoder) {
                return ValidatorMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
