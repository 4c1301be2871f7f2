/*
 * Models a secp256r1 private key as raw secret bytes and picks its wire form by encoder type.
 * Protobuf mapper encoders and decoders go through PrivKeyMapper, which converts to and from the
 * generated Keys.PrivKey message. Any other format uses the plugin-generated serializer that
 * KeepGeneratedSerializer retains.
 */
package cosmos.crypto.secp256r1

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
@Serializable(PrivKey.KotlinxSerializer::class)
@SerialName("cosmos.crypto.secp256r1.PrivKey")
data class PrivKey(
    @ProtobufIndex(1)
    val secret: ByteArray,
) {

    object KotlinxSerializer : KSerializer<PrivKey> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: PrivKey) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(PrivKeyMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): PrivKey {
            if (decoder is ProtobufMapperDecoder) {
                return PrivKeyMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }

}
