/*
 * Holds the answer to an all-evidence query: packed evidence entries plus a page response. Its
 * serializer picks a route by the encoder or decoder in use. Under the protobuf mapper's own
 * encoder the value goes through QueryAllEvidenceResponseMapper, and the decoder's bytes go back
 * through the same mapper. Any other format uses the plugin-generated serializer.
 */
package cosmos.evidence.v1beta1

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

@KeepGeneratedSerializer
@Serializable(with = QueryAllEvidenceResponse.KotlinxSerializer::class)
@SerialName("cosmos.evidence.v1beta1.QueryAllEvidenceResponse")
public data class QueryAllEvidenceResponse(
  @ProtobufIndex(1)
  public val evidence: List<google.protobuf.Any>,
  @ProtobufIndex(2)
  public val pagination: PageResponse,
) {

  public object KotlinxSerializer : KSerializer<QueryAllEvidenceResponse> {
    private val delegator: KSerializer<QueryAllEvidenceResponse> = generatedSerializer()

    /**
     * Sharing the generated descriptor keeps the structure that formats see the same whichever
     * branch runs.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryAllEvidenceResponse) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryAllEvidenceResponseMapper.serialize(value))
        // Returning here stops the delegator from also writing the fields.
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryAllEvidenceResponse {
      // The whole message arrives as one byte array for the mapper to parse.
      if (decoder is ProtobufMapperDecoder) return QueryAllEvidenceResponseMapper.deserialize(decoder.decodeByteArray())

      return delegator.deserialize(decoder)
    }
  }
}
