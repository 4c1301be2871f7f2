/*
 * Holds a transaction's auth info (signer infos, fee and tip) as a serializable Kotlin value. The
 * nested serializer routes protobuf mapper encoders and decoders through AuthInfoMapper and leaves
 * all other formats to the plugin-generated serializer, so the same class works with both kinds of
 * format.
 */
package cosmos.tx.v1beta1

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
 * The ProtobufIndex values 1 to 3 tie each property to its field number in the protobuf message.
 */
@KeepGeneratedSerializer
@Serializable(with = AuthInfo.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.AuthInfo")
public data class AuthInfo(
    @ProtobufIndex(index = 1) public val signerInfos: List<SignerInfo>,
    @ProtobufIndex(index = 2) public val fee: Fee,
    @ProtobufIndex(index = 3) public val tip: Tip,
) {

    public object KotlinxSerializer : KSerializer<AuthInfo> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: AuthInfo) {
            if (encoder is ProtobufMapperEncoder) {
                // For mapper encoders, whole-message conversion through AuthInfoMapper replaces
                // per-field encoding.
                encoder.encodeValue(AuthInfoMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): AuthInfo {
            return if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder supplies the encoded message as bytes for AuthInfoMapper to
                // parse.
                AuthInfoMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
