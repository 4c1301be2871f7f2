/*
 * Defines the total-supply query response, a list of coins plus page info, and a serializer that
 * picks its path by the kind of encoder or decoder. Protobuf mapper encoders and decoders get the
 * whole message as bytes through QueryTotalSupplyResponseMapper, while every other format falls
 * back to the plugin-generated serializer.
 */
package cosmos.bank.v1beta1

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
@Serializable(QueryTotalSupplyResponse.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.QueryTotalSupplyResponse")
data class QueryTotalSupplyResponse(
    @ProtobufIndex(1) val supply: List<cosmos.base.v1beta1.Coin>,
    @ProtobufIndex(2) val pagination: cosmos.base.query.v1beta1.PageResponse
) {

    object KotlinxSerializer: KSerializer<QueryTotalSupplyResponse> {
        /**
         * The generated serializer, kept available by KeepGeneratedSerializer; its descriptor is
         * reused so both paths report the same shape.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryTotalSupplyResponse {
            // A mapper decoder supplies the full protobuf encoding as one byte array rather than
            // field by field.
            if (decoder is ProtobufMapperDecoder) return QueryTotalSupplyResponseMapper.deserialize(decoder.decodeByteArray())
            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryTotalSupplyResponse) {
            if (encoder is ProtobufMapperEncoder) encoder.encodeValue(QueryTotalSupplyResponseMapper.serialize(value))
            else delegator.serialize(encoder, value)
        }

    }

}
