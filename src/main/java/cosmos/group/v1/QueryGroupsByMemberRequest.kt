/*
 * Holds a group-by-member query request, an address plus a page request, and chooses how it is
 * serialized. A ProtobufMapperEncoder or ProtobufMapperDecoder goes through
 * QueryGroupsByMemberRequestMapper, and any other format uses the kotlinx-generated serializer
 * that KeepGeneratedSerializer keeps.
 */
package cosmos.group.v1

import cosmos.base.query.v1beta1.PageRequest

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * QueryGroupsByMemberRequest is the Query/GroupsByMember request type.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryGroupsByMemberRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupsByMemberRequest")
public data class QueryGroupsByMemberRequest(
  /**
   * address is the group member address.
   */
  @ProtobufIndex(1)
  public val address: String,
  /**
   * pagination defines the pagination for the request.
   */
  @ProtobufIndex(2)
  public val pagination: PageRequest,
) {
  public object KotlinxSerializer : KSerializer<QueryGroupsByMemberRequest> {
    /**
     * The generated serializer is the fallback for non-protobuf formats and also supplies the
     * descriptor, so both paths report the same field layout.
     */
    private val delegator = generatedSerializer()

    override val descriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryGroupsByMemberRequest) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryGroupsByMemberRequestMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    public
    override fun deserialize(decoder: Decoder): QueryGroupsByMemberRequest = if (decoder is ProtobufMapperDecoder) {
      // The protobuf path reads the whole message as one byte array and lets the mapper parse it,
      // rather than decoding field by field.
      QueryGroupsByMemberRequestMapper.deserialize(decoder.decodeByteArray())
    } else {
      delegator.deserialize(decoder)
    }
  }
}
