/*
 * Declares the empty request for querying slashing parameters, together with a serializer that
 * picks its path by format. A ProtobufMapperEncoder or ProtobufMapperDecoder goes through
 * QueryParamsRequestMapper as one encoded value, while every other encoder or decoder falls back
 * to the plugin-generated serializer.
 */
package cosmos.slashing.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * QueryParamsRequest defines the request type for querying x/slashing parameters.
 */
@KeepGeneratedSerializer
@Serializable(with = QueryParamsRequest.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.QueryParamsRequest")
public class QueryParamsRequest() {


  public object KotlinxSerializer : KSerializer<QueryParamsRequest> {
    /**
     * This is the plugin-generated serializer, kept reachable by KeepGeneratedSerializer. Its
     * descriptor is reused so that both paths report the same structure.
     */
    private val delegator: KSerializer<QueryParamsRequest> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryParamsRequest) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryParamsRequestMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    /**
     * Reads the whole message as one byte array and lets the mapper rebuild the request from it.
     */
    override fun deserialize(decoder: Decoder): QueryParamsRequest = if (decoder is ProtobufMapperDecoder) {
      QueryParamsRequestMapper.deserialize(decoder.decodeByteArray())
    } else {
      delegator.deserialize(decoder)
    }
  }
}
