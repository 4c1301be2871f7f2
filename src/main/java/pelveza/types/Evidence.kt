/*
 * Evidence wraps exactly one of two evidence messages in a oneof, and its serializer picks an
 * encoding by the kind of encoder or decoder it meets. Protobuf mapper encoders and decoders
 * exchange the whole message as bytes through EvidenceMapper. Every other kotlinx format goes
 * through the plugin-generated serializer, which KeepGeneratedSerializer keeps alongside this
 * custom one.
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

@KeepGeneratedSerializer
@Serializable(with = Evidence.KotlinxSerializer::class)
@SerialName("pelveza.types.Evidence")
data class Evidence(
    val sum: SumOneOf,
) {

    /**
     * One variant per oneof field; each ProtobufIndex is the field number EvidenceMapper keys on.
     */
    @Serializable
    sealed interface SumOneOf {

        @Serializable
        @JvmInline
        value class DuplicateVoteEvidence(
            @ProtobufIndex(1)
            val value: pelveza.types.DuplicateVoteEvidence,
        ) : SumOneOf

        @Serializable
        @JvmInline
        value class LightClientAttackEvidence(
            @ProtobufIndex(2)
            val value: pelveza.types.LightClientAttackEvidence,
        ) : SumOneOf
    }

    /**
     * Installed through the with argument of Serializable, so every serialization of Evidence
     * passes through this object instead of going straight to the generated serializer.
     */
    object KotlinxSerializer : KSerializer<Evidence> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor lets formats that walk the structure see the sum field
         * exactly as the plugin laid it out.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Evidence) {
            // Protobuf mapper encoders get the message bytes from EvidenceMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(EvidenceMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Evidence {
            if (decoder is ProtobufMapperDecoder) {
                return EvidenceMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
