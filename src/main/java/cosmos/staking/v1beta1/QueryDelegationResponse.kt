/*
 * Wraps a single DelegationResponse as protobuf field 1. Its serializer sends protobuf mapper
 * encoders and decoders through QueryDelegationResponseMapper, while every other format uses the
 * plugin-generated serializer.
 */
package cosmos.staking.v1beta1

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
 * delegationResponse is non-null and has no default, so the generated serializer rejects input
 * that lacks it rather than leaving it null.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryDelegationResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryDelegationResponse")
data class QueryDelegationResponse(
    @ProtobufIndex(1) val delegationResponse: DelegationResponse,
) {

    object KotlinxSerializer : KSerializer<QueryDelegationResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegationResponse) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryDelegationResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegationResponse {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder yields the whole message as bytes, and the mapper parses and
                // converts them in one step.
                return QueryDelegationResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
