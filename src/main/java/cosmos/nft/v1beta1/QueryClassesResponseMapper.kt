/*
 * Converts the NFT class listing response between its Kotlin data class and the generated protobuf
 * message. Each element of classes goes through ClassMapper and pagination goes through
 * PageResponseMapper, in both directions, keeping list order as given.
 */
package cosmos.nft.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryClassesResponseMapper :
    ProtobufTypeMapper<QueryClassesResponse, cosmos.nft.v1beta1.QueryOuterClass.QueryClassesResponse> {

    public override val descriptor: com.google.protobuf.Descriptors.Descriptor =
        cosmos.nft.v1beta1.QueryOuterClass.QueryClassesResponse.getDescriptor()

    public override val parser: com.google.protobuf.Parser<cosmos.nft.v1beta1.QueryOuterClass.QueryClassesResponse> =
        cosmos.nft.v1beta1.QueryOuterClass.QueryClassesResponse.parser()

    public override fun convert(obj: cosmos.nft.v1beta1.QueryOuterClass.QueryClassesResponse): QueryClassesResponse {
        return QueryClassesResponse(
            obj.classesList.map { cosmos.nft.v1beta1.ClassMapper.convert(it) },
            cosmos.base.query.v1beta1.PageResponseMapper.convert(obj.pagination)
        )
    }

    public override fun convert(obj: QueryClassesResponse): cosmos.nft.v1beta1.QueryOuterClass.QueryClassesResponse {
        val builder = cosmos.nft.v1beta1.QueryOuterClass.QueryClassesResponse.newBuilder()

        // addAllClasses appends to a fresh builder, so the message holds exactly the mapped list
        // in its original order. An empty list gives a message with no classes.
        builder.addAllClasses(obj.classes.map { cosmos.nft.v1beta1.ClassMapper.convert(it) })
        builder.setPagination(cosmos.base.query.v1beta1.PageResponseMapper.convert(obj.pagination))

        return builder.build()
    }
}
