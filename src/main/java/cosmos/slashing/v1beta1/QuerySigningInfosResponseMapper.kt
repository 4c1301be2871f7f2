/*
 * Converts QuerySigningInfosResponse in both directions between the Kotlin data class and the
 * protobuf-java message in QueryOuterClass, handing each nested value to its own mapper.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageResponseMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QuerySigningInfosResponseMapper :
    ProtobufTypeMapper<QuerySigningInfosResponse, QueryOuterClass.QuerySigningInfosResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QuerySigningInfosResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QuerySigningInfosResponse> = QueryOuterClass.QuerySigningInfosResponse.parser()

    /**
     * Maps info element by element and keeps its order. An unset pagination field reads as
     * protobuf's default instance, so a PageResponse is still produced.
     */
    override fun convert(obj: QueryOuterClass.QuerySigningInfosResponse): QuerySigningInfosResponse {
        return QuerySigningInfosResponse(
            info = obj.infoList.map { ValidatorSigningInfoMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QuerySigningInfosResponse): QueryOuterClass.QuerySigningInfosResponse {
        // addAllInfo appends to the new builder's empty list, so the built message holds exactly
        // the entries of obj.info.
        return QueryOuterClass.QuerySigningInfosResponse.newBuilder()
            .addAllInfo(obj.info.map{ ValidatorSigningInfoMapper.convert(it) })
            .setPagination(PageResponseMapper.convert(obj.pagination))
            .build()
    }

}
