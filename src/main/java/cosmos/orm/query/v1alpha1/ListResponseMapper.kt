/*
 * Converts between the Kotlin ListResponse and its protobuf message in both directions. Each
 * results entry goes through AnyMapper and the pagination field goes through PageResponseMapper.
 */
package cosmos.orm.query.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ListResponseMapper :
    ProtobufTypeMapper<ListResponse, QueryOuterClass.ListResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.ListResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.ListResponse> = QueryOuterClass.ListResponse.parser()

    /**
     * Results keep their order because map walks resultsList in sequence. An empty list yields an
     * empty results list.
     */
    override fun convert(obj: QueryOuterClass.ListResponse) = ListResponse(
        results = obj.resultsList.map { AnyMapper.convert(it) },
        pagination = PageResponseMapper.convert(obj.pagination)
    )

    override fun convert(obj: ListResponse) = QueryOuterClass.ListResponse.newBuilder()
        .addAllResults(obj.results.map { AnyMapper.convert(it) })
        .setPagination(PageResponseMapper.convert(obj.pagination))
        .build()
}
