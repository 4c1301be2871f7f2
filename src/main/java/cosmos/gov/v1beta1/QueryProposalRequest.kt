/*
 * Asks for a single proposal by its unsigned id. Mapper-aware encoders and decoders hand the
 * request whole to QueryProposalRequestMapper. Any other format uses the generated serializer for
 * proposalId.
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

/**
 * proposalId is a ULong, so the largest id it accepts is 18446744073709551615.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryProposalRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryProposalRequest")
data class QueryProposalRequest(
    @ProtobufIndex(1)
    val proposalId: ULong,
) {

    object KotlinxSerializer : KSerializer<QueryProposalRequest> {

        /**
         * This is the plugin serializer. Delegating to serializer() instead would recurse into
         * this object.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryProposalRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryProposalRequestMapper.serialize(value))
                // Returning here keeps the request from being written twice.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryProposalRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The request arrives as one byte array for the mapper to decode.
                return QueryProposalRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
