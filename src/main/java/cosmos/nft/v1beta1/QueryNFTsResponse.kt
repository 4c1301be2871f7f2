/*
 * Holds one page of NFTs from the Query/NFTs call along with the pagination result, and picks its
 * wire form for each format. With a protobuf mapper encoder or decoder, the message travels as
 * bytes through QueryNFTsResponseMapper. Any other format uses the generated serializer over the
 * nfts list and pagination fields.
 */
package cosmos.nft.v1beta1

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

/**
 * QueryNFTsResponse is the response type for the Query/NFTs RPC method  */
/**
 * @see [QueryOuterClass.QueryNFTsResponse]
 */
@KeepGeneratedSerializer
@Serializable(with = QueryNFTsResponse.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryNFTsResponse")
data class QueryNFTsResponse(
  @ProtobufIndex(index = 1)
  val nfts: List<NFT>,
  @ProtobufIndex(index = 2)
  /**
   * PageResponse is to display the results of a paginated query  */
  val pagination: PageResponse
) {

  object KotlinxSerializer : KSerializer<QueryNFTsResponse> {

    private val delegator = generatedSerializer()

    /**
     * Exposing the generated descriptor keeps the serial name and field list the same on both
     * encoding paths.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: QueryNFTsResponse) {
      if (encoder is ProtobufMapperEncoder) {
        return encoder.encodeValue(QueryNFTsResponseMapper.serialize(value))
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryNFTsResponse {
      if (decoder is ProtobufMapperDecoder) {
        // Any decoder other than the protobuf mapper kind skips this branch and reads the fields
        // through the generated serializer.
        return QueryNFTsResponseMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }

}
