/*
 * Describes one signer as a public key in a google.protobuf.Any, a ModeInfo and a sequence number,
 * and picks its serialization by format. Protobuf mapper encoders and decoders use
 * SignerInfoMapper, and all others use the generated serializer.
 */
package cosmos.tx.v1beta1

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

/**
 * sequence is a ULong. modeInfo and publicKey are non-null, so every instance carries both.
 */
@KeepGeneratedSerializer
@Serializable(with = SignerInfo.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.SignerInfo")
data class SignerInfo(
    @ProtobufIndex(1)
    val publicKey: Any,
    @ProtobufIndex(2)
    val modeInfo: ModeInfo,
    @ProtobufIndex(3)
    val sequence: ULong,
) {

    object KotlinxSerializer : KSerializer<SignerInfo> {

        private val delegator = generatedSerializer()

        /**
         * This is the same descriptor as the generated serializer's, so either path exposes
         * identical field metadata.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignerInfo) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SignerInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): SignerInfo {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder supplies the message as one byte array for SignerInfoMapper to
                // parse.
                return SignerInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
