/*
 * Declares the vote query response, which wraps one Vote, as a serializable data class. Its nested
 * serializer sends protobuf-mapper encoders and decoders through QueryVoteResponseMapper. Every
 * other format goes through the generated serializer that @KeepGeneratedSerializer keeps.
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
@Serializable(with = QueryVoteResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryVoteResponse")
data class QueryVoteResponse (
    @ProtobufIndex(1)
    val vote: Vote
) {

    object KotlinxSerializer : KSerializer<QueryVoteResponse> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the schema that other formats see unchanged.
         */
        override val descriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryVoteResponse {
            if (decoder is ProtobufMapperDecoder) {
                return QueryVoteResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryVoteResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // The whole response, nested vote included, is written as one encoded value in the
                // mapper's serialized form.
                encoder.encodeValue(QueryVoteResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

    }

}
