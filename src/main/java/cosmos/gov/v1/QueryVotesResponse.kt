/*
 * Holds one page of governance votes plus its pagination data and chooses how it is serialized.
 * Protobuf-mapper encoders and decoders go through QueryVotesResponseMapper, and every other
 * format falls back to the plugin-generated serializer.
 */
package cosmos.gov.v1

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
@Serializable(with = QueryVotesResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryVotesResponse")
data class QueryVotesResponse(
  @ProtobufIndex(index = 1)
  val votes: List<Vote>,
  @ProtobufIndex(index = 2)
  val pagination: PageResponse
) {

  object KotlinxSerializer : KSerializer<QueryVotesResponse> {
    private val delegator = generatedSerializer()
    /**
     * Reusing the generated descriptor keeps the serial name and field layout the same on both
     * paths.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor
    override fun serialize(encoder: Encoder, value: QueryVotesResponse) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryVotesResponseMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryVotesResponse {
      if (decoder is ProtobufMapperDecoder) {
        // The mapper path reads the message as one byte array, so it must mirror the encodeValue
        // call in serialize.
        return QueryVotesResponseMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }
}
