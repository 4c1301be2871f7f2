/*
 * Holds a paged query for the deposits on one proposal and routes its serialization.
 * KotlinxSerializer sends protobuf mapper encoders and decoders through QueryDepositsRequestMapper
 * as a single byte array. All other formats go to the generated serializer, whose descriptor it
 * also exposes.
 */
package cosmos.gov.v1

import cosmos.base.query.v1beta1.PageRequest

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = QueryDepositsRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryDepositsRequest")
data class QueryDepositsRequest(
    @ProtobufIndex(1) val proposalId: ULong,
    @ProtobufIndex(2) val pagination: PageRequest,
) {
    /**
     * Present so the plugin can attach generatedSerializer(), which the fallback below uses.
     */
    companion object
    object KotlinxSerializer : KSerializer<QueryDepositsRequest> {
        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDepositsRequest) {
            if (encoder is ProtobufMapperEncoder) {
                val array = QueryDepositsRequestMapper.serialize(value)
                encoder.encodeValue(array)
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDepositsRequest {
            // Here the whole message arrives as one byte array, and field-by-field decoding
            // happens only on the generated path.
            if (decoder is ProtobufMapperDecoder) {
                val array = decoder.decodeByteArray()
                return QueryDepositsRequestMapper.deserialize(array)
            }
            return delegator.deserialize(decoder)
        }
    }
}
