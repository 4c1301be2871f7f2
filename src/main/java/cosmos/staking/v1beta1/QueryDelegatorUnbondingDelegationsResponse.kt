/*
 * Carries a list of unbonding delegations and the page info for one delegator query, as protobuf
 * fields 1 and 2. Its serializer sends protobuf mapper encoders and decoders through
 * QueryDelegatorUnbondingDelegationsResponseMapper, and every other format through the
 * plugin-generated serializer.
 */
package cosmos.staking.v1beta1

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

/**
 * unbondingResponses may be empty but not null, and pagination is a required non-null
 * PageResponse, so anyone building one by hand must supply both.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryDelegatorUnbondingDelegationsResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryDelegatorUnbondingDelegationsResponse")
data class QueryDelegatorUnbondingDelegationsResponse(
    @ProtobufIndex(1) val unbondingResponses: List<UnbondingDelegation>,
    @ProtobufIndex(2) val pagination: PageResponse,
) {

    object KotlinxSerializer : KSerializer<QueryDelegatorUnbondingDelegationsResponse> {

        /**
         * Kept by KeepGeneratedSerializer so the custom serializer can still encode the list
         * element by element for formats other than the mapper's.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegatorUnbondingDelegationsResponse) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryDelegatorUnbondingDelegationsResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegatorUnbondingDelegationsResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The byte array holds the whole message, so the list is not decoded element by
                // element here.
                return QueryDelegatorUnbondingDelegationsResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
