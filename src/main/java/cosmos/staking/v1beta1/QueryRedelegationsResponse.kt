/*
 * Defines the Kotlin model of a redelegations query response, which holds a list of redelegation
 * entries and a pagination block, together with a serializer that chooses how to encode based on
 * the encoder type. If the encoder or decoder is a protobuf mapper one, the value goes through
 * QueryRedelegationsResponseMapper as a single protobuf payload. Any other format falls back to
 * the default kotlinx field-by-field handling.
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

@KeepGeneratedSerializer
@Serializable(with = QueryRedelegationsResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryRedelegationsResponse")
data class QueryRedelegationsResponse(

    @ProtobufIndex(index = 1)
    val redelegationResponses: List<RedelegationResponse>,
    @ProtobufIndex(index = 2)
    val pagination: PageResponse

) {

    object KotlinxSerializer : KSerializer<QueryRedelegationsResponse> {
        private val delegator: KSerializer<QueryRedelegationsResponse> = generatedSerializer()

        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryRedelegationsResponse) {
            // The mapper's output is passed to encodeValue whole, so the protobuf encoder receives
            // the message in one piece rather than field by field.
            if (encoder is ProtobufMapperEncoder) encoder.encodeValue(QueryRedelegationsResponseMapper.serialize(value))
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryRedelegationsResponse {
            // This branch reads the whole message as one byte array and parses it through the
            // mapper, mirroring the encode branch. Data written by one path must be read back by
            // the same path.
            return if (decoder is ProtobufMapperDecoder) QueryRedelegationsResponseMapper.deserialize(decoder.decodeByteArray())
            else delegator.deserialize(decoder)
        }

    }

}
