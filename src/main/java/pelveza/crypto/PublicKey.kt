/*
 * Models a public key as exactly one of two byte payloads, Ed25519 or Secp256K1, with a serializer
 * that picks its route by format: protobuf mapper encoders and decoders go through
 * PublicKeyMapper, and every other format goes through the plugin-generated serializer kept by
 * KeepGeneratedSerializer.
 */
package pelveza.crypto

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
@Serializable(PublicKey.KotlinxSerializer::class)
@SerialName("pelveza.crypto.PublicKey")
data class PublicKey(
    val sum: SumOneOf,
) {

    /**
     * Each variant's ProtobufIndex (1 for Ed25519, 2 for Secp256K1) matches the field number
     * PublicKeyMapper switches on when decoding.
     */
    @Serializable
    sealed interface SumOneOf {

        @Serializable
        @JvmInline
        value class Ed25519(
            @ProtobufIndex(1)
            val value: ByteArray,
        ) : SumOneOf

        @Serializable
        @JvmInline
        value class Secp256K1(
            @ProtobufIndex(2)
            val value: ByteArray,
        ) : SumOneOf

    }

    object KotlinxSerializer : KSerializer<PublicKey> {
        
        /**
         * KeepGeneratedSerializer makes the plugin's serializer reachable here; it serves every
         * non-protobuf format and supplies the descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PublicKey) {
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(PublicKeyMapper.serialize(value))
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): PublicKey {
            // On the protobuf path the whole encoded message arrives as one byte array, which the
            // mapper parses in a single step.
            if (decoder is ProtobufMapperDecoder) {
                return PublicKeyMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
