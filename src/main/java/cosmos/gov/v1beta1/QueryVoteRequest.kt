/*
 * Declares the vote query request as a serializable data class with a custom serializer that
 * branches on the encoder or decoder in use. Protobuf-mapper codecs go through
 * QueryVoteRequestMapper as a single value. Every other format falls back to the plugin-generated
 * serializer.
 */
package cosmos.gov.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = QueryVoteRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryVoteRequest")
data class QueryVoteRequest (
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val voter: String
) {

    object KotlinxSerializer : KSerializer<QueryVoteRequest> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryVoteRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message arrives as one byte array and is handed to the mapper, not
                // decoded field by field.
                return QueryVoteRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryVoteRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryVoteRequestMapper.serialize(value))
                // Returning here stops the generated serializer from also writing the value.
                return
            }

            delegator.serialize(encoder, value)
        }

    }

}
