/*
 * Declares PrivKey, which holds raw key bytes as protobuf field 1, with a serializer that picks
 * its path from the encoder or decoder it gets. Protobuf mapper encoders and decoders go through
 * PrivKeyMapper, and any other format uses the generated serializer.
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
@Serializable(with = PrivKey.KotlinxSerializer::class)
@SerialName("cosmos.crypto.ed25519.PrivKey")
data class PrivKey(
    @ProtobufIndex(1)
    val key: ByteArray,
) {
    /**
     * The descriptor and every member not overridden here delegate to the generated serializer.
     */
    object KotlinxSerializer : KSerializer<PrivKey> by generatedSerializer() {
        override fun serialize(encoder: Encoder, value: PrivKey) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PrivKeyMapper.serialize(value))
                return
            }
            return generatedSerializer().serialize(encoder, value)
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): PrivKey {
            if (decoder is ProtobufMapperDecoder) {
                // Parses the value's bytes with PrivKeyMapper, so this must mirror the encode
                // branch above.
                return PrivKeyMapper.deserialize(decoder.decodeByteArray())
            }
            return generatedSerializer().deserialize(decoder)
        }
    }
}
