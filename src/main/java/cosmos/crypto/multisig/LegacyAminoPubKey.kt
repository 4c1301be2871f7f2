/*
 * Holds a multisig threshold and a list of public keys typed as google.protobuf.Any (the import,
 * not kotlin.Any), and picks a serialization path. Protobuf mapper encoders and decoders use
 * LegacyAminoPubKeyMapper. Other formats use the generated serializer, which encodes each key with
 * the serializer that the Any class declares.
 */
package cosmos.crypto.multisig

import google.protobuf.Any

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
@Serializable(with = LegacyAminoPubKey.KotlinxSerializer::class)
@SerialName("cosmos.crypto.multisig.LegacyAminoPubKey")
data class LegacyAminoPubKey(
    @ProtobufIndex(1)
    val threshold: UInt,
    @ProtobufIndex(2)
    val publicKeys: List<Any>,
) {

    object KotlinxSerializer : KSerializer<LegacyAminoPubKey> {

        /**
         * Generated fallback serializer; its descriptor is reused so mapper and non-mapper paths
         * describe one message.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: LegacyAminoPubKey) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(LegacyAminoPubKeyMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): LegacyAminoPubKey {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder provides the encoded key set through decodeByteArray, and
                // LegacyAminoPubKeyMapper rebuilds the threshold and key list from it.
                return LegacyAminoPubKeyMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
