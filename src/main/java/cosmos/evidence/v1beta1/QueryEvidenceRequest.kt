/*
 * Holds the request for one piece of evidence, with a deprecated byte-array field and a string
 * hash. Its serializer switches routes the same way: QueryEvidenceRequestMapper handles the
 * protobuf mapper encoder and decoder, and the generated serializer handles every other format.
 * Because evidenceHash is a ByteArray, the data-class equals and hashCode compare the array by
 * reference, not by content.
 */
package cosmos.evidence.v1beta1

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
@Serializable(with = QueryEvidenceRequest.KotlinxSerializer::class)
@SerialName("cosmos.evidence.v1beta1.QueryEvidenceRequest")
public data class QueryEvidenceRequest(
  @ProtobufIndex(1)
  @Deprecated("")
  public val evidenceHash: ByteArray,
  @ProtobufIndex(2)
  public val hash: String,
) {

  public object KotlinxSerializer : KSerializer<QueryEvidenceRequest> {
    private val delegator: KSerializer<QueryEvidenceRequest> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryEvidenceRequest) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryEvidenceRequestMapper.serialize(value))
        // Returning here keeps the delegator from writing the value a second time.
        return
      }
      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryEvidenceRequest {
      // The mapper parses the single byte array read from the decoder.
      if (decoder is ProtobufMapperDecoder) return QueryEvidenceRequestMapper.deserialize(decoder.decodeByteArray())

      return delegator.deserialize(decoder)
    }
  }
}
