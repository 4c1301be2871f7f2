/*
 * Wraps the slashing Params returned by the params query. Its serializer routes protobuf-mapper
 * encoders and decoders through QueryParamsResponseMapper and leaves other formats to the
 * plugin-generated serializer.
 */
package cosmos.slashing.v1beta1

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
 * QueryParamsResponse defines the response type for querying x/slashing parameters.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryParamsResponse.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.QueryParamsResponse")
public data class QueryParamsResponse(
  /**
   * params defines the parameters of the module.
   */
  @ProtobufIndex(index = 1)
  public val params: Params,
) {


  public object KotlinxSerializer : KSerializer<QueryParamsResponse> {
    private val delegator: KSerializer<QueryParamsResponse> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryParamsResponse) {
      // Only the mapper encoder gets the mapper's encoded value here. Any other format takes the
      // else branch, where the generated serializer writes params as a nested structure.
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryParamsResponseMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): QueryParamsResponse = if (decoder is ProtobufMapperDecoder) {
      // decodeByteArray yields the encoded message, which the mapper turns back into a
      // QueryParamsResponse, nested Params included.
      QueryParamsResponseMapper.deserialize(decoder.decodeByteArray())
    } else {
      delegator.deserialize(decoder)
    }
  }
}
