/*
 * Holds the proposal id and voter for a single-vote query and serializes it in one of two ways. A
 * protobuf-mapper encoder or decoder sends the whole message through QueryVoteRequestMapper as
 * bytes. Any other format uses the kotlinx-generated serializer. The descriptor comes from that
 * generated serializer, so it follows the two constructor properties.
 */
package cosmos.gov.v1

import kotlin.ULong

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
 * QueryVoteRequest is the request type for the Query/Vote RPC method.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryVoteRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryVoteRequest")
data class QueryVoteRequest(
    /** proposal_id defines the unique id of the proposal. */
    @ProtobufIndex(1)
    val proposalId: ULong,
    /** voter defines the voter address for the proposals. */
    @ProtobufIndex(2)
    val voter: String,
) {


    object KotlinxSerializer : KSerializer<QueryVoteRequest> {

        private val delegator: KSerializer<QueryVoteRequest> =
            generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryVoteRequest {
            if (decoder is ProtobufMapperDecoder) {
                return QueryVoteRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryVoteRequest) {
            // Returning right after encodeValue stops the mapper output from being followed by a
            // second, field-by-field encoding.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryVoteRequestMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }
    }
}
