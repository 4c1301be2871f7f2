/*
 * Defines the query message carrying a proposal id and a depositor string, with a custom kotlinx
 * serializer that picks a path by runtime type on each call. The protobuf mapper encoder and
 * decoder hand the whole message to QueryDepositRequestMapper, while any other format goes through
 * the plugin-generated serializer.
 */
package cosmos.gov.v1beta1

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
@Serializable(with = QueryDepositRequest.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryDepositRequest")
public data class QueryDepositRequest(
  @ProtobufIndex(index = 1)
  public val proposalId: ULong,
  @ProtobufIndex(index = 2)
  public val depositor: String,
) {
  internal object KotlinxSerializer : KSerializer<QueryDepositRequest> {
    private val delegator: KSerializer<QueryDepositRequest> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryDepositRequest) {
      when (encoder) {
        is ProtobufMapperEncoder ->
          encoder.encodeValue(QueryDepositRequestMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): QueryDepositRequest = when (decoder) {
      is ProtobufMapperDecoder ->
        QueryDepositRequestMapper.deserialize(decoder.decodeByteArray())
      else -> delegator.deserialize(decoder)
    }
  }
}
