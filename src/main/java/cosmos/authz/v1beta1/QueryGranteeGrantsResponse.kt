/*
 * Holds the grants found for a grantee and the page information for the next query, and decides
 * how they are serialized. The nested serializer hands whole values to
 * QueryGranteeGrantsResponseMapper when the encoder or decoder is a protobuf mapper one. For any
 * other format it falls back to the plugin-generated serializer, which walks the grants list and
 * pagination field by field.
 */
package cosmos.authz.v1beta1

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

/** QueryGranteeGrantsResponse is the response type for the Query/GranteeGrants RPC method. */
@KeepGeneratedSerializer
@Serializable(with = QueryGranteeGrantsResponse.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.QueryGranteeGrantsResponse")
public data class QueryGranteeGrantsResponse(
  /** grants is the list of grants for the grantee. */
  @ProtobufIndex(1)
  public val grants: List<GrantAuthorization>,
  /** pagination defines an pagination for the response. */
  @ProtobufIndex(2)
  public val pagination: PageResponse,
) {

  public object KotlinxSerializer : KSerializer<QueryGranteeGrantsResponse> {
    private val delegator = generatedSerializer()

    /**
     * Both branches share the generated descriptor, so a format sees the same shape either way.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: QueryGranteeGrantsResponse) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryGranteeGrantsResponseMapper.serialize(value))
        // Returning prevents the delegator from encoding the same response again.
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryGranteeGrantsResponse {
      if (decoder is ProtobufMapperDecoder) {
        // The mapper parses the entire message from one byte array, grants included.
        return QueryGranteeGrantsResponseMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }
}
