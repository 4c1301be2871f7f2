/*
 * Defines the send-enabled query response, holding a list of SendEnabled entries and a page
 * response, plus a serializer that chooses a path by format. With a protobuf mapper encoder or
 * decoder, the value is converted as a whole by QuerySendEnabledResponseMapper. Otherwise the
 * plugin-generated serializer handles it.
 */
package cosmos.bank.v1beta1

import cosmos.base.query.v1beta1.PageResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@ExperimentalSerializationApi
@KeepGeneratedSerializer
@Serializable(QuerySendEnabledResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QuerySendEnabledResponse")
data class QuerySendEnabledResponse(
    @ProtobufIndex(1) val sendEnabled: List<SendEnabled>,
    @ProtobufIndex(99) val pagination: PageResponse,
) {
    /**
     * Delegation to generatedSerializer() provides the descriptor, and only the two overrides
     * below change behaviour.
     */
    object KotlinxSerializer : KSerializer<QuerySendEnabledResponse> by generatedSerializer() {

        override fun serialize(encoder: Encoder, value: QuerySendEnabledResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QuerySendEnabledResponseMapper.serialize(value))
                // The early return keeps the generated serializer from encoding the value again.
                return
            }

            generatedSerializer().serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QuerySendEnabledResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The payload arrives as a single byte array, which the mapper parses into the
                // response.
                return QuerySendEnabledResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return generatedSerializer().deserialize(decoder)
        }
    }
}
