/*
 * Holds the NFT returned by a single-NFT query and picks its wire form at serialization time. With
 * a protobuf mapper encoder or decoder, the value goes through QueryNFTResponseMapper as protobuf
 * bytes. Any other format uses the plugin-generated serializer over the data class field.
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

/**
 * @see [QueryOuterClass.QueryNFTResponse]
 */
@KeepGeneratedSerializer
@Serializable(with = QueryNFTResponse.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryNFTResponse")
data class QueryNFTResponse(
  @ProtobufIndex(index = 1)
  /**
   * Nft defines the nft  */
  val nft: NFT
) {

  object KotlinxSerializer : KSerializer<QueryNFTResponse> {

    private val delegator = generatedSerializer()

    /**
     * The generated descriptor is used on both paths, so every format sees the same serial name
     * and field shape.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: QueryNFTResponse) {
      if (encoder is ProtobufMapperEncoder) {
        // Returning here stops the generated serializer from also writing the value after the
        // mapper's output.
        return encoder.encodeValue(QueryNFTResponseMapper.serialize(value))
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryNFTResponse {
      if (decoder is ProtobufMapperDecoder) {
        return QueryNFTResponseMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }

}
