/*
 * Converts between the Kotlin QueryNFTResponse and the protobuf QueryOuterClass.QueryNFTResponse
 * in both directions, with NFTMapper converting the nested nft.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * @property descriptor protobuf message descriptor
 * @property parser protobuf message parser
 */
object QueryNFTResponseMapper :
  ProtobufTypeMapper<QueryNFTResponse, QueryOuterClass.QueryNFTResponse> {

  override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryNFTResponse.getDescriptor()

  override val parser: Parser<QueryOuterClass.QueryNFTResponse> = QueryOuterClass.QueryNFTResponse.parser()

  /**
   * A protobuf message getter returns the default instance when the field is unset, so this always
   * yields an NFT, never null.
   */
  override fun convert(obj: QueryOuterClass.QueryNFTResponse) = QueryNFTResponse(NFTMapper.convert(
      obj.nft))

  override fun convert(obj: QueryNFTResponse): QueryOuterClass.QueryNFTResponse = QueryOuterClass.QueryNFTResponse.newBuilder().apply {
    nft = NFTMapper.convert(obj.nft)
  }.build()
}
