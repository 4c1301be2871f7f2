/*
 * Wraps the tally of one proposal in a query response. Mapper-aware encoders and decoders send it
 * whole through QueryTallyResultResponseMapper. Other formats use the generated serializer, which
 * writes the nested tally with TallyResult's own serializer.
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
 * tally is non-null and has no default, so the fallback decoder fails on a response that lacks it.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryTallyResultResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryTallyResultResponse")
data class QueryTallyResultResponse(
    @ProtobufIndex(1)
    val tally: TallyResult,
) {

    object KotlinxSerializer : KSerializer<QueryTallyResultResponse> {

        /**
         * The plugin serializer is reached through generatedSerializer(), because serializer()
         * names this object.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryTallyResultResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryTallyResultResponseMapper.serialize(value))
                // Without this return, the tally would also be written by the generated
                // serializer.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryTallyResultResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder yields the whole response as one byte array.
                return QueryTallyResultResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
