/*
 * Defines the response that carries a list of validators plus pagination info. When the encoder or
 * decoder belongs to the protobuf mapper layer, it serializes through
 * QueryDelegatorValidatorsResponseMapper. Otherwise it falls back to the plugin-generated
 * serializer.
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
@Serializable(with = QueryDelegatorValidatorsResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryDelegatorValidatorsResponse")
data class QueryDelegatorValidatorsResponse(
    @ProtobufIndex(index = 1)
    val validators: List<Validator>,
    @ProtobufIndex(index = 2)
    val pagination: PageResponse,
) {

    object KotlinxSerializer : KSerializer<QueryDelegatorValidatorsResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegatorValidatorsResponse) {
            if (encoder is ProtobufMapperEncoder) return encoder.encodeValue(QueryDelegatorValidatorsResponseMapper.serialize(value))
            return delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegatorValidatorsResponse {
            // A protobuf mapper decoder hands over the encoded message as one byte array, which
            // the mapper parses and converts back into this class, including its validators list
            // and pagination.
            if (decoder is ProtobufMapperDecoder) return QueryDelegatorValidatorsResponseMapper.deserialize(decoder.decodeByteArray())
            return delegator.deserialize(decoder)
        }
    }
}
