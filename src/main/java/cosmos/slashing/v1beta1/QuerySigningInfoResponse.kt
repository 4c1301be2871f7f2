/*
 * Wraps one validator's signing info in a kotlinx-serializable response type whose custom
 * serializer picks a path by encoder or decoder kind. With the protobuf-mapper encoder and
 * decoder, the value crosses as protobuf bytes handled by QuerySigningInfoResponseMapper. Every
 * other format goes to the plugin-generated serializer, which @KeepGeneratedSerializer keeps
 * reachable through generatedSerializer().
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

@KeepGeneratedSerializer
@Serializable(with = QuerySigningInfoResponse.KotlinxSerializer::class)
@SerialName("cosmos.slashing.v1beta1.QuerySigningInfoResponse")
public data class QuerySigningInfoResponse(
  @ProtobufIndex(1)
  public val valSigningInfo: ValidatorSigningInfo,
) {

  public object KotlinxSerializer : KSerializer<QuerySigningInfoResponse> {
    private val delegator: KSerializer<QuerySigningInfoResponse> =
        generatedSerializer()

    /**
     * Reuses the generated descriptor, so both branches report the same structure.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QuerySigningInfoResponse) {
      when (encoder) {
        is ProtobufMapperEncoder ->
            encoder.encodeValue(QuerySigningInfoResponseMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): QuerySigningInfoResponse = when (decoder) {
      is ProtobufMapperDecoder -> {
        // Reads the bytes that the mapper branch of serialize wrote and hands them to the mapper
        // to parse.
        val obj = decoder.decodeByteArray()
        QuerySigningInfoResponseMapper.deserialize(obj)
      }
      else -> delegator.deserialize(decoder)
    }
  }
}
