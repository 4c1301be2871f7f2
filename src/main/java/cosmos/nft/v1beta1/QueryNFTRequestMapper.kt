/*
 * Copies the two string fields of the single-NFT request between the Kotlin data class and the
 * generated protobuf message, one field at a time in each direction.
 */
package cosmos.nft.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryNFTRequestMapper :
    ProtobufTypeMapper<QueryNFTRequest, cosmos.nft.v1beta1.QueryOuterClass.QueryNFTRequest> {

    public override val descriptor: com.google.protobuf.Descriptors.Descriptor =
        cosmos.nft.v1beta1.QueryOuterClass.QueryNFTRequest.getDescriptor()

    public override val parser: com.google.protobuf.Parser<cosmos.nft.v1beta1.QueryOuterClass.QueryNFTRequest> =
        cosmos.nft.v1beta1.QueryOuterClass.QueryNFTRequest.parser()

    public override fun convert(obj: cosmos.nft.v1beta1.QueryOuterClass.QueryNFTRequest): QueryNFTRequest {
        return QueryNFTRequest(
            obj.classId,
            obj.id
        )
    }

    public override fun convert(obj: QueryNFTRequest): cosmos.nft.v1beta1.QueryOuterClass.QueryNFTRequest
        {
        val builder = cosmos.nft.v1beta1.QueryOuterClass.QueryNFTRequest.newBuilder()

        // The setter order does not matter, because build() produces an immutable message from
        // this fresh builder once both fields are set.
        builder.setClassId(obj.classId)
        builder.setId(obj.id)

        return builder.build()
    }
}
