/*
 * Declares PubKey, a data class that carries the public key bytes as protobuf field 1. Its
 * serializer sends protobuf mapper encoders and decoders through PubKeyMapper and hands every
 * other format to the generated serializer.
 */
package cosmos.crypto.ed25519

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = PubKey.KotlinxSerializer::class)
@SerialName("cosmos.crypto.ed25519.PubKey")
data class PubKey(
    @ProtobufIndex(1)
    val key: ByteArray,
) {
    /**
     * Delegation to generatedSerializer supplies the descriptor and all members not overridden.
     */
    object KotlinxSerializer : KSerializer<PubKey> by generatedSerializer() {
        override fun serialize(encoder: Encoder, value: PubKey) {
            if (encoder is ProtobufMapperEncoder) {
                // Mapper encoders receive whatever PubKeyMapper.serialize produces instead of
                // field-by-field encoding.
                encoder.encodeValue(PubKeyMapper.serialize(value))
                return
            }
            return generatedSerializer().serialize(encoder, value)
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): PubKey {
            if (decoder is ProtobufMapperDecoder) {
                // Reads bytes for PubKeyMapper to parse, mirroring the branch above.
                return PubKeyMapper.deserialize(decoder.decodeByteArray())
            }
            return generatedSerializer().deserialize(decoder)
        }
    }
}
