/*
 * Defines the group-policies-by-group query request as a serializable data class. Its custom
 * serializer picks a path by the runtime type of the encoder or decoder: protobuf mapper codecs go
 * through QueryGroupPoliciesByGroupRequestMapper, and every other format uses the plugin-generated
 * serializer.
 */
package cosmos.group.v1

import cosmos.base.query.v1beta1.PageRequest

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
 * KeepGeneratedSerializer keeps generatedSerializer() available even though the with = argument
 * makes KotlinxSerializer the class's serializer.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryGroupPoliciesByGroupRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupPoliciesByGroupRequest")
public data class QueryGroupPoliciesByGroupRequest(
  @property:ProtobufIndex(index = 1)
  public val groupId: ULong,
  @property:ProtobufIndex(index = 2)
  public val pagination: PageRequest
) {

  public object KotlinxSerializer : KSerializer<QueryGroupPoliciesByGroupRequest> {
    /**
     * The fallback delegates to the generated serializer rather than to serializer(). The latter
     * would resolve back to this object and recurse forever.
     */
    private val delegator: KSerializer<QueryGroupPoliciesByGroupRequest> =
        generatedSerializer()

    /**
     * Other formats see the generated field names and layout through this shared descriptor.
     */
    public override val descriptor: SerialDescriptor = delegator.descriptor

    public override fun serialize(encoder: Encoder, `value`: QueryGroupPoliciesByGroupRequest)
        {
      // A protobuf mapper encoder takes the whole message as one value built by the mapper, not
      // field by field.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryGroupPoliciesByGroupRequestMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    public override fun deserialize(decoder: Decoder): QueryGroupPoliciesByGroupRequest {
      // The mapper decoder hands over the encoded message as a byte array, and the mapper parses
      // it back into this class.
      if (decoder is ProtobufMapperDecoder) {
        return QueryGroupPoliciesByGroupRequestMapper.deserialize(decoder.decodeByteArray())
      } else {
        return delegator.deserialize(decoder)
      }
    }
  }
}
