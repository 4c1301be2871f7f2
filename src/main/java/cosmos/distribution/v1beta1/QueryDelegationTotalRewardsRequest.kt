/*
 * Carries the delegator address for a total delegation rewards query and chooses how the type is
 * serialized. When the encoder or decoder is a protobuf mapper encoder or decoder, the nested
 * serializer routes the whole value through QueryDelegationTotalRewardsRequestMapper, which
 * converts to and from the generated protobuf message. Other kotlinx formats use the
 * plugin-generated serializer, and its descriptor is exposed for both paths.
 */
package cosmos.distribution.v1beta1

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
 * QueryDelegationTotalRewardsRequest is the request type for the
 * Query/DelegationTotalRewards RPC method.
 *
 * @param delegatorAddress defines the delegator address to query for.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryDelegationTotalRewardsRequest.KotlinxSerializer::class)
@SerialName("cosmos.distribution.v1beta1.QueryDelegationTotalRewardsRequest")
public data class QueryDelegationTotalRewardsRequest(
  @ProtobufIndex(1)
  public val delegatorAddress: String,
) {
  /**
   * Registered through the Serializable annotation, so it intercepts every kotlinx encode or
   * decode of this request.
   */
  internal object KotlinxSerializer : KSerializer<QueryDelegationTotalRewardsRequest> {
    private val delegator: KSerializer<QueryDelegationTotalRewardsRequest> =
        generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    /**
     * Returns right after the mapper path so the value is never written twice.
     */
    override fun serialize(encoder: Encoder, `value`: QueryDelegationTotalRewardsRequest) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryDelegationTotalRewardsRequestMapper.serialize(value))
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryDelegationTotalRewardsRequest {
      // Takes the entire message as one byte array rather than reading fields one by one.
      if (decoder is ProtobufMapperDecoder) {
        return QueryDelegationTotalRewardsRequestMapper.deserialize(decoder.decodeByteArray())
      }
      return delegator.deserialize(decoder)
    }
  }
}
