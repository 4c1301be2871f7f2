/*
 * Holds a list of deposits with its pagination data and routes its serialization.
 * KotlinxSerializer gives protobuf mapper encoders and decoders a byte array that
 * QueryDepositsResponseMapper handles. Other formats use the generated serializer.
 */
package cosmos.gov.v1

import cosmos.base.query.v1beta1.PageResponse

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = QueryDepositsResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryDepositsResponse")
data class QueryDepositsResponse(
    @ProtobufIndex(1) val deposits: List<Deposit>,
    @ProtobufIndex(2) val pagination: PageResponse
) {
    companion object
    object KotlinxSerializer : KSerializer<QueryDepositsResponse> {
        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDepositsResponse) {
            // The early return matters, because without it the generated serializer would also
            // write the value after the bytes.
            if (encoder is ProtobufMapperEncoder) {
                val array = QueryDepositsResponseMapper.serialize(value)
                encoder.encodeValue(array)
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDepositsResponse {
            // The decoder's type decides the path. A decoder that is not a ProtobufMapperDecoder
            // never reaches the mapper, even if its input is protobuf bytes.
            if (decoder is ProtobufMapperDecoder) {
                val array = decoder.decodeByteArray()
                return QueryDepositsResponseMapper.deserialize(array)
            }
            return delegator.deserialize(decoder)
        }
    }
}
