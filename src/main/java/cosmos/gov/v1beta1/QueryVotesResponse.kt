/*
 * Defines the Kotlin form of the votes query response, a list of votes plus a pagination result,
 * and a serializer that picks its path by encoder type. With the library's protobuf mapper encoder
 * or decoder, the value travels as protobuf bytes through QueryVotesResponseMapper. With any other
 * format, the work passes to the plugin-generated serializer, kept by @KeepGeneratedSerializer.
 */
package cosmos.gov.v1beta1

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
@Serializable(with = QueryVotesResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryVotesResponse")
data class QueryVotesResponse(
        @ProtobufIndex(1)
        val votes: List<cosmos.gov.v1beta1.Vote>,
        @ProtobufIndex(2)
        val pagination: cosmos.base.query.v1beta1.PageResponse
) {
    object KotlinxSerializer : KSerializer<QueryVotesResponse> {
        private val delegator = generatedSerializer()
        /**
         * The generated descriptor is reused, so formats that inspect it see the generated field
         * layout under the serial name above.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: QueryVotesResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(cosmos.gov.v1beta1.QueryVotesResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }
        /**
         * The protobuf path expects the whole message as one byte array and parses it with the
         * mapper.
         */
        override fun deserialize(decoder: Decoder): QueryVotesResponse {
            if (decoder is ProtobufMapperDecoder) {
                return cosmos.gov.v1beta1.QueryVotesResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
