/*
 * Holds the DecCoin rewards returned for a delegation rewards query and chooses how the type is
 * serialized. The nested serializer checks the runtime type of the encoder or decoder. A protobuf
 * mapper encoder or decoder goes through QueryDelegationRewardsResponseMapper, which converts to
 * and from the generated protobuf message. Any other format falls back to the kotlinx
 * plugin-generated serializer, whose descriptor is reused for both paths.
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

/**
 * QueryDelegationRewardsResponse is the response type for the
 * Query/DelegationRewards RPC method.
 *
 * @param rewards defines the rewards accrued by a delegation.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryDelegationRewardsResponse.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryDelegationRewardsResponse")
public data class QueryDelegationRewardsResponse(
  @ProtobufIndex(1)
  public val rewards: List<DecCoin>,
) {
  /**
   * Attached through the Serializable annotation, so every kotlinx encode or decode of this class
   * passes through here before a format is chosen.
   */
  internal object KotlinxSerializer : KSerializer<QueryDelegationRewardsResponse> {
    /**
     * Kept by KeepGeneratedSerializer so that the non-protobuf formats can still use the
     * field-by-field plugin serializer.
     */
    private val delegator: KSerializer<QueryDelegationRewardsResponse> =
        generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryDelegationRewardsResponse) {
      // The protobuf path skips the descriptor entirely and hands the encoder whatever the
      // mapper's serialize produces from the whole object.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryDelegationRewardsResponseMapper.serialize(value))
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryDelegationRewardsResponse {
      // Reads the message as one byte array and lets the mapper parse and convert it.
      if (decoder is ProtobufMapperDecoder) {
        return QueryDelegationRewardsResponseMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
