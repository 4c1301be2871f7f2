/*
 * Carries the Query/NFTs request filters (class id and owner) and page settings, and chooses how
 * they are serialized. Protobuf mapper encoders and decoders get the whole message as bytes
 * through QueryNFTsRequestMapper. Every other format falls back to the generated serializer built
 * from the field list.
 */
package cosmos.nft.v1beta1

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

/**
 * QueryNFTsRequest is the request type for the Query/NFTs RPC method  */
/**
 * @see [QueryOuterClass.QueryNFTsRequest]
 */
@KeepGeneratedSerializer
@Serializable(with = QueryNFTsRequest.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.QueryNFTsRequest")
data class QueryNFTsRequest(
  @ProtobufIndex(index = 1)
  val classId: String,
  @ProtobufIndex(index = 2)
  val owner: String,
  @ProtobufIndex(index = 3)
  /**
   * PageRequest is to request a subset of results from a paginated query  */
  val pagination: PageRequest
) {

  object KotlinxSerializer : KSerializer<QueryNFTsRequest> {

    /**
     * KeepGeneratedSerializer makes the plugin build this serializer, which is the fallback for
     * any format that is not the protobuf mapper.
     */
    private val delegator = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: QueryNFTsRequest) {
      if (encoder is ProtobufMapperEncoder) {
        return encoder.encodeValue(QueryNFTsRequestMapper.serialize(value))
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): QueryNFTsRequest {
      if (decoder is ProtobufMapperDecoder) {
        // The decoder hands over the raw message bytes in one read, and the mapper builds the
        // whole request from them.
        return QueryNFTsRequestMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }
  }

}
