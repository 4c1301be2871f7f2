/*
 * Converts the Kotlin QueryClassesRequest to and from the generated protobuf message in both
 * directions. Its only field, pagination, is handed to PageRequestMapper each way, so any change
 * to how paging is converted belongs there.
 */
package cosmos.nft.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryClassesRequestMapper :
    ProtobufTypeMapper<QueryClassesRequest, cosmos.nft.v1beta1.QueryOuterClass.QueryClassesRequest> {

    public override val descriptor: com.google.protobuf.Descriptors.Descriptor =
        cosmos.nft.v1beta1.QueryOuterClass.QueryClassesRequest.getDescriptor()

    public override val parser: com.google.protobuf.Parser<cosmos.nft.v1beta1.QueryOuterClass.QueryClassesRequest> =
        cosmos.nft.v1beta1.QueryOuterClass.QueryClassesRequest.parser()

    /**
     * The protobuf getter returns the default instance for an unset message field, not null, so
     * the non-null Kotlin pagination is always filled.
     */
    public override fun convert(obj: cosmos.nft.v1beta1.QueryOuterClass.QueryClassesRequest): QueryClassesRequest {
        return QueryClassesRequest(
            cosmos.base.query.v1beta1.PageRequestMapper.convert(obj.pagination)
        )
    }

    public override fun convert(obj: QueryClassesRequest): cosmos.nft.v1beta1.QueryOuterClass.QueryClassesRequest {
        val builder = cosmos.nft.v1beta1.QueryOuterClass.QueryClassesRequest.newBuilder()

        builder.setPagination(cosmos.base.query.v1beta1.PageRequestMapper.convert(obj.pagination))

        return builder.build()
    }
}
