/*
 * Groups encoded body bytes, a public key packed as google.protobuf.Any, a chain id, an account
 * number, a sequence and a Tip into one message. Its serializer hands protobuf mapper encoders and
 * decoders the whole message through SignDocDirectAuxMapper. Every other format uses the generated
 * serializer, which shares its descriptor with this object.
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
 * publicKey is typed as the protobuf Any wrapper, so the concrete key type is not fixed here.
 * accountNumber and sequence are both ULong.
 */
@KeepGeneratedSerializer
@Serializable(with = SignDocDirectAux.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.SignDocDirectAux")
data class SignDocDirectAux(
    @ProtobufIndex(1)
    val bodyBytes: ByteArray,
    @ProtobufIndex(2)
    val publicKey: Any,
    @ProtobufIndex(3)
    val chainId: String,
    @ProtobufIndex(4)
    val accountNumber: ULong,
    @ProtobufIndex(5)
    val sequence: ULong,
    @ProtobufIndex(6)
    val tip: Tip,
) {

    object KotlinxSerializer : KSerializer<SignDocDirectAux> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignDocDirectAux) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SignDocDirectAuxMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): SignDocDirectAux {
            if (decoder is ProtobufMapperDecoder) {
                return SignDocDirectAuxMapper.deserialize(decoder.decodeByteArray())
            }

            // For non-mapper decoders, the generated serializer builds the instance field by
            // field.
            return delegator.deserialize(decoder)
        }
    }
}
