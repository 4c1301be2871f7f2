/*
 * Kotlin model of the reply to a single-transaction lookup, pairing the transaction with its
 * TxResponse. Serialization picks a path by format: protobuf mapper encoders and decoders go
 * through GetTxResponseMapper, which converts the whole message at once. Every other encoder or
 * decoder uses the generated serializer that KeepGeneratedSerializer keeps, and both paths share
 * one descriptor.
 */
package cosmos.tx.v1beta1

import cosmos.base.abci.v1beta1.TxResponse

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
@Serializable(GetTxResponse.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.GetTxResponse")
data class GetTxResponse(
    @ProtobufIndex(1)
    val tx: Tx,

    @ProtobufIndex(2)
    val txResponse: TxResponse,
) {


    object KotlinxSerializer : KSerializer<GetTxResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor =
            delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetTxResponse) {
            // Only this branch treats the value as one protobuf message; the generated serializer
            // below encodes it field by field.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetTxResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GetTxResponse {
            return if (decoder is ProtobufMapperDecoder) {
                GetTxResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }
}
