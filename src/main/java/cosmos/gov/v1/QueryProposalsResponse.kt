/*
 * Holds the result of a gov v1 proposals query: a list of proposals and the pagination state. Its
 * custom serializer picks a path by codec. Under the protobuf mapper codec it goes through
 * QueryProposalsResponseMapper, and under any other kotlinx format it falls back to the generated
 * serializer, so one model serves both wire paths.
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

/**
 * KeepGeneratedSerializer keeps generatedSerializer() reachable, which the fallback path and
 * shared descriptor need.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryProposalsResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1.QueryProposalsResponse")
data class QueryProposalsResponse(
  @ProtobufIndex(1)
  val proposals: List<Proposal>,
  @ProtobufIndex(2)
  val pagination: PageResponse,
) {
  object KotlinxSerializer : KSerializer<QueryProposalsResponse> {
    private val delegator = generatedSerializer()

    /**
     * The descriptor is shared with the generated serializer, so the structure is the same on both
     * paths.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: QueryProposalsResponse) {
      if (encoder is ProtobufMapperEncoder) {
        // The mapper's serialized protobuf form is written as one value.
        encoder.encodeValue(QueryProposalsResponseMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): QueryProposalsResponse {
      if (decoder is ProtobufMapperDecoder) {
        // The full message bytes are decoded at once and parsed by the mapper.
        return QueryProposalsResponseMapper.deserialize(decoder.decodeByteArray())
      } else {
        return delegator.deserialize(decoder)
      }
    }
  }
}
