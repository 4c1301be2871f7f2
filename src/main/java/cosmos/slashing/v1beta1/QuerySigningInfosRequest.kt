/*
 * Carries a PageRequest as the single field of a signing-infos request, with a serializer that
 * branches on the encoder or decoder kind. The protobuf-mapper encoder and decoder exchange the
 * value as protobuf bytes through QuerySigningInfosRequestMapper, which also converts the nested
 * PageRequest. Any other format uses the plugin-generated serializer kept by
 * @KeepGeneratedSerializer.
 */
package cosmos.slashing.v1beta1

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

@KeepGeneratedSerializer
@Serializable(with = QuerySigningInfosRequest.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.QuerySigningInfosRequest")
public data class QuerySigningInfosRequest(
  @ProtobufIndex(1)
  public val pagination: PageRequest,
) {

  public object KotlinxSerializer : KSerializer<QuerySigningInfosRequest> {
    private val delegator: KSerializer<QuerySigningInfosRequest> =
        generatedSerializer()

    /**
     * Shares the generated descriptor, so both branches describe the same structure.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QuerySigningInfosRequest) {
      when (encoder) {
        is ProtobufMapperEncoder ->
            encoder.encodeValue(QuerySigningInfosRequestMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    /**
     * Mapper decoders supply the whole message as one byte array for the mapper to parse; other
     * decoders read fields via the generated serializer.
     */
    override fun deserialize(decoder: Decoder): QuerySigningInfosRequest = when (decoder) {
      is ProtobufMapperDecoder -> {
        val obj = decoder.decodeByteArray()
        QuerySigningInfosRequestMapper.deserialize(obj)
      }
      else -> delegator.deserialize(decoder)
    }
  }
}
