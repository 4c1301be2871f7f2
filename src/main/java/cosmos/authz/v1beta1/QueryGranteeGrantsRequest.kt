/*
 * Holds the grantee address and page request for a grantee-grants query and decides how the pair
 * is serialized. The nested serializer checks the concrete encoder or decoder: protobuf mapper
 * ones get the whole value in one step through QueryGranteeGrantsRequestMapper, and every other
 * format gets the plugin-generated field-by-field serializer. Both paths report the same
 * descriptor.
 */
package cosmos.authz.v1beta1

import cosmos.base.query.v1beta1.PageRequest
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

/** QueryGranteeGrantsRequest is the request type for the Query/GranteeGrants RPC method. */
@KeepGeneratedSerializer
@Serializable(with = QueryGranteeGrantsRequest.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.QueryGranteeGrantsRequest")
public data class QueryGranteeGrantsRequest(
  /** grantee is the address of the grantee. */
  @ProtobufIndex(1)
  public val grantee: String,
  /** pagination defines the pagination for the request. */
  @ProtobufIndex(2)
  public val pagination: PageRequest,
) {

  public object KotlinxSerializer : KSerializer<QueryGranteeGrantsRequest> {
    private val delegator = generatedSerializer()

    /**
     * The descriptor comes from the generated serializer even when the mapper branch runs, so a
     * format sees one field layout whichever branch is taken.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: QueryGranteeGrantsRequest) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryGranteeGrantsRequestMapper.serialize(value))
        // Returning here keeps the generated serializer from writing the value a second time.
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryGranteeGrantsRequest {
      if (decoder is ProtobufMapperDecoder) {
        // The whole message is read as one byte array and parsed by the mapper, not decoded field
        // by field.
        return QueryGranteeGrantsRequestMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }
}
