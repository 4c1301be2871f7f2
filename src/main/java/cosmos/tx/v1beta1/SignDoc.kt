/*
 * Groups encoded body and auth-info bytes with a chain id and an account number into one message,
 * and routes its serialization. Protobuf mapper encoders and decoders use SignDocMapper, and any
 * other format uses the generated serializer.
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
 * bodyBytes and authInfoBytes stay as raw bytes, so this class never parses them. accountNumber is
 * a ULong.
 */
@KeepGeneratedSerializer
@Serializable(with = SignDoc.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.SignDoc")
data class SignDoc(
    @ProtobufIndex(1)
    val bodyBytes: ByteArray,
    @ProtobufIndex(2)
    val authInfoBytes: ByteArray,
    @ProtobufIndex(3)
    val chainId: String,
    @ProtobufIndex(4)
    val accountNumber: ULong,
) {

    object KotlinxSerializer : KSerializer<SignDoc> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SignDoc) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SignDocMapper.serialize(value))
                return
            }

            // Formats other than the protobuf mapper write the four fields through the generated
            // serializer in declaration order.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): SignDoc {
            if (decoder is ProtobufMapperDecoder) {
                // Parsing the full byte array is left to the mapper.
                return SignDocMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
