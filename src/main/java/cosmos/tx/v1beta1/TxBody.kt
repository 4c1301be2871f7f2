/*
 * Models a transaction body: packed messages, a memo, a timeout height and two lists of extension
 * options. Its serializer sends protobuf mapper encoders and decoders through TxBodyMapper, which
 * converts to and from the protobuf Java TxBody. Every other format is left to the generated
 * serializer.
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

@KeepGeneratedSerializer
@Serializable(with = TxBody.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.TxBody")
data class TxBody(
    @ProtobufIndex(1)
    val messages: List<Any>,
    @ProtobufIndex(2)
    val memo: String,
    @ProtobufIndex(3)
    val timeoutHeight: ULong,
    @ProtobufIndex(1023)
    val extensionOptions: List<Any>,
    @ProtobufIndex(2047)
    val nonCriticalExtensionOptions: List<Any>,
) {

    object KotlinxSerializer : KSerializer<TxBody> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxBody) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                // Whatever TxBodyMapper.serialize returns is passed to encodeValue as a single
                // value.
                encoder.encodeValue(TxBodyMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): TxBody {
            if (decoder is ProtobufMapperDecoder) {
                return TxBodyMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
