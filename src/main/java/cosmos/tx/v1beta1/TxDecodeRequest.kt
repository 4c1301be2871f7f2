/*
 * Wraps one array of encoded transaction bytes as a request message and decides how it is
 * serialized. Protobuf mapper encoders and decoders go through TxDecodeRequestMapper, and any
 * other format goes through the plugin-generated serializer.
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
 * txBytes is the only field, at protobuf index 1, and the type allows an empty array.
 */
@KeepGeneratedSerializer
@Serializable(with = TxDecodeRequest.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.TxDecodeRequest")
data class TxDecodeRequest(
    @ProtobufIndex(1)
    val txBytes: ByteArray,
) {

    object KotlinxSerializer : KSerializer<TxDecodeRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxDecodeRequest) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(TxDecodeRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): TxDecodeRequest {
            if (decoder is ProtobufMapperDecoder) {
                return TxDecodeRequestMapper.deserialize(decoder.decodeByteArray())
            }

            // Any decoder other than a ProtobufMapperDecoder lands here.
            return delegator.deserialize(decoder)
        }
    }
}
