/*
 * Carries the pagination settings for a request that lists all evidence, as non-null protobuf
 * field 1. Its serializer checks the encoder or decoder type on each call. Protobuf mapper streams
 * are handled by QueryAllEvidenceRequestMapper as a single encoded message. Any other kotlinx
 * format, such as JSON, falls back to the generated serializer.
 */
package cosmos.evidence.v1beta1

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

/**
 * QueryAllEvidenceRequest is the request type for the Query/AllEvidence RPC method.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryAllEvidenceRequest.KotlinxSerializer::class)
@SerialName("cosmos.evidence.v1beta1.QueryAllEvidenceRequest")
public data class QueryAllEvidenceRequest(
  /** pagination defines the pagination for the request. */
  @ProtobufIndex(1)
  val pagination: PageRequest,
) {

  /**
   * Uses the generated serializer's descriptor, so schema-based formats see the ordinary field
   * layout whichever branch runs.
   */
  public object KotlinxSerializer : KSerializer<QueryAllEvidenceRequest> {
    private val delegator = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: QueryAllEvidenceRequest) {
      // Mapper encoders take the already-encoded message from QueryAllEvidenceRequestMapper.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryAllEvidenceRequestMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): QueryAllEvidenceRequest {
      // Reads the encoded bytes whole and hands them to the mapper, which is the reverse of
      // serialize above.
      return if (decoder is ProtobufMapperDecoder) {
        QueryAllEvidenceRequestMapper.deserialize(decoder.decodeByteArray())
      } else {
        delegator.deserialize(decoder)
      }
    }
  }
}
