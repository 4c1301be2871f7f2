/*
 * Defines the group-policies-by-group query response, a list of policies plus pagination, as a
 * serializable data class. Serialization branches on the codec: protobuf mapper encoders and
 * decoders go through QueryGroupPoliciesByGroupResponseMapper, and any other format gets the
 * plugin-generated serializer.
 */
package cosmos.group.v1

import cosmos.base.query.v1beta1.PageResponse

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * The generated serializer is kept alongside the custom one so that KotlinxSerializer can delegate
 * to it.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryGroupPoliciesByGroupResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupPoliciesByGroupResponse")
public data class QueryGroupPoliciesByGroupResponse(
  @property:ProtobufIndex(index = 1)
  public val groupPolicies: List<GroupPolicyInfo>,
  @property:ProtobufIndex(index = 2)
  public val pagination: PageResponse
) {

  public object KotlinxSerializer : KSerializer<QueryGroupPoliciesByGroupResponse> {
    /**
     * This is fetched with generatedSerializer() rather than serializer(), because serializer()
     * would return KotlinxSerializer itself.
     */
    private val delegator: KSerializer<QueryGroupPoliciesByGroupResponse> =
        generatedSerializer()

    /**
     * Reusing the generated descriptor keeps the schema the same on both paths.
     */
    public override val descriptor: SerialDescriptor = delegator.descriptor

    public override fun serialize(encoder: Encoder, `value`: QueryGroupPoliciesByGroupResponse)
        {
      // The mapper turns the response into a single value for the encoder, covering both fields at
      // once.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryGroupPoliciesByGroupResponseMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    public override fun deserialize(decoder: Decoder): QueryGroupPoliciesByGroupResponse {
      // The whole response arrives as one byte array, which the mapper decodes, including every
      // GroupPolicyInfo entry.
      if (decoder is ProtobufMapperDecoder) {
        return QueryGroupPoliciesByGroupResponseMapper.deserialize(decoder.decodeByteArray())
      } else {
        return delegator.deserialize(decoder)
      }
    }
  }
}
