/*
 * Holds the reply to a delegator's total-rewards query as two lists: per-validator rewards and
 * summed coins. Its serialization depends on the encoder. A protobuf mapper encoder or decoder
 * hands the whole message to QueryDelegationTotalRewardsResponseMapper as bytes. Every other
 * format falls back to the plugin-generated serializer, which @KeepGeneratedSerializer keeps
 * available.
 */
package cosmos.distribution.v1beta1

import cosmos.base.v1beta1.DecCoin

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
@Serializable(with = QueryDelegationTotalRewardsResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryDelegationTotalRewardsResponse")
data class QueryDelegationTotalRewardsResponse(
    @ProtobufIndex(1)
    val rewards: List<DelegationDelegatorReward>,
    @ProtobufIndex(2)
    val total: List<DecCoin>
) {

    object KotlinxSerializer : KSerializer<QueryDelegationTotalRewardsResponse> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryDelegationTotalRewardsResponse) {
            // A mapper encoder receives the finished message from the mapper as one value, so the
            // generated field-by-field path is skipped.
            if (encoder is ProtobufMapperEncoder) encoder.encodeValue(QueryDelegationTotalRewardsResponseMapper.serialize(value))
            else delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryDelegationTotalRewardsResponse {
            // Reads the entire message as a single byte array and parses it through the mapper,
            // mirroring serialize.
            if (decoder is ProtobufMapperDecoder) return QueryDelegationTotalRewardsResponseMapper.deserialize(decoder.decodeByteArray())

            return delegator.deserialize(decoder)
        }

    }

}
