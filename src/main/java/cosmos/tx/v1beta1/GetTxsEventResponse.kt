/*
 * Pairs the matched transactions with their results, paging data and a total count in one response
 * message. The serializer sends protobuf mapper encoders and decoders through
 * GetTxsEventResponseMapper and falls back to the generated serializer for every other format. It
 * shares that serializer's descriptor, so both paths describe the same fields.
 */
package cosmos.tx.v1beta1

import cosmos.base.abci.v1beta1.TxResponse
import cosmos.base.query.v1beta1.PageResponse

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
 * txs and txResponses are separate lists. total is a ULong, so it is never negative.
 */
@KeepGeneratedSerializer
@Serializable(with = GetTxsEventResponse.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.GetTxsEventResponse")
data class GetTxsEventResponse(
    @ProtobufIndex(1)
    val txs: List<Tx>,
    @ProtobufIndex(2)
    val txResponses: List<TxResponse>,
    @ProtobufIndex(3)
    val pagination: PageResponse,
    @ProtobufIndex(4)
    val total: ULong,
) {

    object KotlinxSerializer : KSerializer<GetTxsEventResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GetTxsEventResponse) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetTxsEventResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GetTxsEventResponse {
            if (decoder is ProtobufMapperDecoder) {
                return GetTxsEventResponseMapper.deserialize(decoder.decodeByteArray())
            }

            // Reached for every decoder that is not a ProtobufMapperDecoder.
            return delegator.deserialize(decoder)
        }
    }
}
