/*
 * Defines the Kotlin response that carries a single Vote, together with a kotlinx serializer that
 * picks a path by format. A ProtobufMapperEncoder or ProtobufMapperDecoder gets the whole message
 * through QueryVoteResponseMapper as one value. Any other encoder or decoder falls back to the
 * plugin-generated field-by-field serializer. Because serialize and deserialize split the same
 * way, each format round-trips through a single path.
 */
package cosmos.gov.v1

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
@Serializable(with = QueryVoteResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryVoteResponse")
public data class QueryVoteResponse(
    @ProtobufIndex(1)
    public val vote: Vote
) {


    public object KotlinxSerializer : KSerializer<QueryVoteResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryVoteResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryVoteResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryVoteResponse {
            if (decoder is ProtobufMapperDecoder) {
                return QueryVoteResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
