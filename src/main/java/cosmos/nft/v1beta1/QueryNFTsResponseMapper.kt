/*
 * Converts the NFTs query response between the Kotlin data class and its generated protobuf
 * message, in both directions. Each NFT goes through NFTMapper and the pagination goes through
 * PageResponseMapper, and the order of the list is kept.
 */
package cosmos.nft.v1beta1

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryNFTsResponseMapper : ProtobufTypeMapper<QueryNFTsResponse, QueryOuterClass.QueryNFTsResponse> {

    override val descriptor = QueryOuterClass.QueryNFTsResponse.getDescriptor()

    override val parser = QueryOuterClass.QueryNFTsResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryNFTsResponse): QueryNFTsResponse {
        // The protobuf pagination getter returns a default instance when the field is unset, so
        // the Kotlin pagination is built from that default rather than left absent.
        return QueryNFTsResponse(
                nfts = obj.nftsList.map { NFTMapper.convert(it) },
                pagination = PageResponseMapper.convert(obj.pagination)
        )
    }

    override fun convert(obj: QueryNFTsResponse): QueryOuterClass.QueryNFTsResponse {
        return QueryOuterClass.QueryNFTsResponse.newBuilder().apply {
            // addAllNfts appends to the builder's list, so the converted NFTs keep the order of
            // obj.nfts.
            addAllNfts(obj.nfts.map { NFTMapper.convert(it) })
            pagination = PageResponseMapper.convert(obj.pagination)
        }.build()
    }
}
