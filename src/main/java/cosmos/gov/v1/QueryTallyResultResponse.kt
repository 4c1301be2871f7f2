/*
 * Carries the TallyResult returned by a tally query and chooses its encoding by format. The
 * protobuf-mapper encoder and decoder go through QueryTallyResultResponseMapper. Every other
 * format uses the kotlinx-generated serializer, whose descriptor both paths share.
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

/**
 * QueryTallyResultResponse is the response type for the Query/Tally RPC method.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryTallyResultResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryTallyResultResponse")
data class QueryTallyResultResponse(
    /** tally defines the requested tally. */
    @ProtobufIndex(1)
    val tally: TallyResult,
) {


    object KotlinxSerializer : KSerializer<QueryTallyResultResponse> {

        private val delegator: KSerializer<QueryTallyResultResponse> =
            generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryTallyResultResponse {
            // Decoding from a mapper decoder returns early with the mapper's result, so the
            // generated serializer never reads the protobuf bytes.
            if (decoder is ProtobufMapperDecoder) {
                return QueryTallyResultResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryTallyResultResponse) {
            // The mapper's serialized form is written as a single value and the method then
            // returns. This keeps the generated serializer from writing the fields a second time.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryTallyResultResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }
    }
}
