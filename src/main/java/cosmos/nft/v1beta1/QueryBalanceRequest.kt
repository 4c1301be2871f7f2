/*
 * Holds the class ID and owner for a balance query, and chooses how to serialize by encoder type.
 * ProtobufMapperEncoder and ProtobufMapperDecoder go through QueryBalanceRequestMapper, and every
 * other format falls back to the plugin-generated serializer kept by @KeepGeneratedSerializer.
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
@Serializable(with = QueryBalanceRequest.KotlinxSerializer::class)
@SerialName(value = "cosmos.nft.v1beta1.QueryBalanceRequest")
public data class QueryBalanceRequest(
  @ProtobufIndex(index = 1)
  public val classId: String,
  @ProtobufIndex(index = 2)
  public val owner: String,
) {

  public object KotlinxSerializer : KSerializer<QueryBalanceRequest> {
    private val delegator: KSerializer<QueryBalanceRequest> =
        generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: QueryBalanceRequest) {
      if (encoder is ProtobufMapperEncoder) {
        // The mapper's serialized form is written as a single value rather than field by field.
        encoder.encodeValue(QueryBalanceRequestMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): QueryBalanceRequest = if (decoder is ProtobufMapperDecoder) {
    // Reads the whole message as one byte array and parses it with the mapper, mirroring
    // serialize.
    QueryBalanceRequestMapper.deserialize(decoder.decodeByteArray())
    } else {
      delegator.deserialize(decoder)
    }
  }
}
