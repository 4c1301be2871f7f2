/*
 * Carries the amount returned by a balance query as an unsigned ULong. It uses the same split
 * serializer as the request type: ProtobufMapperEncoder and ProtobufMapperDecoder route through
 * QueryBalanceResponseMapper, and any other encoder or decoder uses the generated serializer.
 */
package cosmos.nft.v1beta1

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
@Serializable(with = QueryBalanceResponse.KotlinxSerializer::class)
@SerialName(value = "cosmos.nft.v1beta1.QueryBalanceResponse")
public data class QueryBalanceResponse(
  @ProtobufIndex(index = 1)
  public val amount: ULong,
) {

  public object KotlinxSerializer : KSerializer<QueryBalanceResponse> {
    private val delegator: KSerializer<QueryBalanceResponse> =
        generatedSerializer()

    /**
     * Reusing the generated descriptor keeps the serial name and fields reported here the same as
     * those of the generated serializer.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryBalanceResponse) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(QueryBalanceResponseMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): QueryBalanceResponse = if (decoder is ProtobufMapperDecoder) {
    // The decoder hands over raw message bytes, which the mapper parses and converts back into
    // this class.
    QueryBalanceResponseMapper.deserialize(decoder.decodeByteArray())
    } else {
      delegator.deserialize(decoder)
    }
  }
}
