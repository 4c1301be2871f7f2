/*
 * Carries a denom-owners query response, made of the DenomOwner entries for one page and a
 * PageResponse. Its KotlinxSerializer routes protobuf mapper encoders and decoders through
 * QueryDenomOwnersResponseMapper, which turns the whole message into bytes or reads it back from
 * them, and leaves other formats to the generated serializer. The descriptor comes from the
 * generated serializer on both paths.
 */
package cosmos.bank.v1beta1

import cosmos.base.query.v1beta1.PageResponse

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
@Serializable(QueryDenomOwnersResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryDenomOwnersResponse")
data class QueryDenomOwnersResponse(
    @ProtobufIndex(index = 1) val denomOwners: List<DenomOwner>,
    @ProtobufIndex(index = 2) val pagination: PageResponse
) {
    companion object

    object KotlinxSerializer : KSerializer<QueryDenomOwnersResponse> {
        /**
         * The kept generated serializer covers formats other than the protobuf mapper one and also
         * supplies the descriptor below.
         */
        private val delegator: KSerializer<QueryDenomOwnersResponse> = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf mapper encoders take the encoded message bytes directly
        override fun serialize(encoder: Encoder, value: QueryDenomOwnersResponse) {
            if (encoder is ProtobufMapperEncoder) {
                // encodeValue receives the bytes the mapper produced, so denomOwners is not
                // encoded entry by entry here.
                encoder.encodeValue(QueryDenomOwnersResponseMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDenomOwnersResponse {
            if (decoder is ProtobufMapperDecoder) {
                // decodeByteArray reads the full message, and the mapper then rebuilds both the
                // owner list and the pagination from it.
                return QueryDenomOwnersResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
