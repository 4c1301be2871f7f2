/*
 * Holds a group-by-member query response, a list of GroupInfo entries plus a page response, and
 * routes serialization by format. Protobuf mapper encoders and decoders go through
 * QueryGroupsByMemberResponseMapper, while other kotlinx formats fall back to the generated
 * serializer, which also supplies the descriptor.
 */
package cosmos.group.v1

import cosmos.base.query.v1beta1.PageResponse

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
 * QueryGroupsByMemberResponse is the Query/GroupsByMember response type.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryGroupsByMemberResponse.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryGroupsByMemberResponse")
public data class QueryGroupsByMemberResponse(
  /**
   * groups are the groups info with the provided group member.
   */
  @ProtobufIndex(1)
  public val groups: List<GroupInfo>,
  /**
   * pagination defines the pagination in the response.
   */
  @ProtobufIndex(2)
  public val pagination: PageResponse,
) {
  public object KotlinxSerializer : KSerializer<QueryGroupsByMemberResponse> {
    private val delegator = generatedSerializer()

    override val descriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryGroupsByMemberResponse) {
      // On the protobuf path the whole object, groups and pagination together, is handed to the
      // mapper as one value instead of being written field by field.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryGroupsByMemberResponseMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    public
    /**
     * Decoding mirrors encoding: the message arrives as a single byte array, which the mapper
     * parses.
     */
    override fun deserialize(decoder: Decoder): QueryGroupsByMemberResponse = if (decoder is ProtobufMapperDecoder) {
      QueryGroupsByMemberResponseMapper.deserialize(decoder.decodeByteArray())
    } else {
      delegator.deserialize(decoder)
    }
  }
}
