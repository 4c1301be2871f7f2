/*
 * Asks for the votes on one proposal, one page at a time. Mapper-aware encoders and decoders hand
 * the request whole to QueryVotesRequestMapper. Any other format uses the plugin-generated
 * serializer for proposalId and pagination.
 */
package cosmos.gov.v1beta1

import cosmos.base.query.v1beta1.PageRequest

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
 * pagination is a required PageRequest and not an optional one, so the fallback decoder needs it
 * present. proposalId ranges from 0 to 18446744073709551615.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryVotesRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryVotesRequest")
data class QueryVotesRequest(
    @ProtobufIndex(1)
    val proposalId: ULong,
    @ProtobufIndex(2)
    val pagination: PageRequest,
) {

    object KotlinxSerializer : KSerializer<QueryVotesRequest> {

        /**
         * This is the generated serializer that the fallback path calls. Using serializer()
         * instead would loop back here.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryVotesRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryVotesRequestMapper.serialize(value))
                // The return keeps the mapper's value as the only thing written.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryVotesRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The whole request is read as one byte array and passed to
                // QueryVotesRequestMapper.
                return QueryVotesRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
