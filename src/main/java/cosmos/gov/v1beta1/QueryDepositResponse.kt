/*
 * Wraps a single Deposit as the query result and serializes it the same way as the request type.
 * Protobuf mapper encoders and decoders go through QueryDepositResponseMapper, which handles the
 * message as a whole, while any other format uses the generated serializer kept by
 * @KeepGeneratedSerializer.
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
@Serializable(with = QueryDepositResponse.KotlinxSerializer::class)
@SerialName("cosmos.gov.v1beta1.QueryDepositResponse")
public data class QueryDepositResponse(
  @ProtobufIndex(index = 1)
  public val `deposit`: Deposit,
) {
  internal object KotlinxSerializer : KSerializer<QueryDepositResponse> {
    private val delegator: KSerializer<QueryDepositResponse> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryDepositResponse) {
      // The check is by runtime type on every call, so an encoder that is not a
      // ProtobufMapperEncoder takes the generated path, even if it writes protobuf.
      when (encoder) {
        is ProtobufMapperEncoder ->
          encoder.encodeValue(QueryDepositResponseMapper.serialize(value))
        else -> delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): QueryDepositResponse = when (decoder) {
      is ProtobufMapperDecoder ->
        QueryDepositResponseMapper.deserialize(decoder.decodeByteArray())
      else -> delegator.deserialize(decoder)
    }
  }
}
