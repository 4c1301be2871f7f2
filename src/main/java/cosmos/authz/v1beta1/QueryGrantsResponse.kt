/*
 * Models the grants query response as a list of grants plus a page response. ProtobufIndex ties
 * each property to its protobuf field number. Its serializer chooses a path by format. A protobuf
 * mapper encoder or decoder goes through QueryGrantsResponseMapper, and every other format falls
 * back to the generated kotlinx serializer.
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

@KeepGeneratedSerializer
@Serializable(with = QueryGrantsResponse.KotlinxSerializer::class)
@SerialName("cosmos.authz.v1beta1.QueryGrantsResponse")
data class QueryGrantsResponse(
  @ProtobufIndex(1) val grants: List<Grant>,
  @ProtobufIndex(2) val pagination: PageResponse
) {

  object KotlinxSerializer : KSerializer<QueryGrantsResponse> {

    private val delegator = generatedSerializer()

    /**
     * Both paths report the generated descriptor, so schema lookups see the same shape whichever
     * encoder runs.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: QueryGrantsResponse) {
      // A mapper encoder takes the whole response as one value from the mapper, not property by
      // property.
      when (encoder) {
        is ProtobufMapperEncoder -> encoder.encodeValue(QueryGrantsResponseMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    /**
     * The mapper path reads the entire message as one byte array and parses it through the mapper.
     */
    override fun deserialize(decoder: Decoder): QueryGrantsResponse = when (decoder) {
      is ProtobufMapperDecoder -> QueryGrantsResponseMapper.deserialize(decoder.decodeByteArray())
      else -> delegator.deserialize(decoder)
    }
  }
}
