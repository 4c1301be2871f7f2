/*
 * Holds the decoded transaction returned for a decode request and picks how it is serialized.
 * Protobuf mapper encoders and decoders go through TxDecodeResponseMapper as one encoded value.
 * Every other format falls back to the kotlinx-generated serializer kept by
 * @KeepGeneratedSerializer.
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

@KeepGeneratedSerializer
@Serializable(with = TxDecodeResponse.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.TxDecodeResponse")
data class TxDecodeResponse(
    @ProtobufIndex(1) val tx: Tx
) {
    object KotlinxSerializer : KSerializer<TxDecodeResponse> {
        /**
         * The plugin-generated serializer, used for non-protobuf formats and as the source of the
         * descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxDecodeResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The encoder gets the whole message as the mapper's encoded output, not field by
                // field.
                encoder.encodeValue(TxDecodeResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TxDecodeResponse {
            return if (decoder is ProtobufMapperDecoder) {
                TxDecodeResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
