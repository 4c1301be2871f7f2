/*
 * Bundles the answer to a parameters query: separate voting, deposit and tally parameter groups,
 * plus the combined Params. Mapper-aware encoders and decoders pass it whole through
 * QueryParamsResponseMapper. Other formats use the generated serializer, which sends the nested
 * Params through Params.KotlinxSerializer, so that property can take its own mapper path.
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
 * None of the four properties is nullable or has a default, so the fallback decoder needs all of
 * them present.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryParamsResponse")
data class QueryParamsResponse(
    @ProtobufIndex(1)
    val votingParams: VotingParams,
    @ProtobufIndex(2)
    val depositParams: DepositParams,
    @ProtobufIndex(3)
    val tallyParams: TallyParams,
    @ProtobufIndex(4)
    val params: Params,
) {

    object KotlinxSerializer : KSerializer<QueryParamsResponse> {

        /**
         * The delegate is the plugin serializer, not serializer(), which would return this object
         * again.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryParamsResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryParamsResponseMapper.serialize(value))
                // Returning right after the mapper write keeps the generated serializer from also
                // writing the four properties.
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryParamsResponse {
            if (decoder is ProtobufMapperDecoder) {
                return QueryParamsResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
