/*
 * Converts bank denomination-metadata query responses between the Kotlin
 * QueryDenomsMetadataResponse and the generated protobuf message, in both directions. Each
 * metadata entry goes through MetadataMapper and the pagination block through PageResponseMapper,
 * so list order and element count carry over unchanged.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDenomsMetadataResponseMapper : ProtobufTypeMapper<QueryDenomsMetadataResponse, QueryOuterClass.QueryDenomsMetadataResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDenomsMetadataResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDenomsMetadataResponse> = QueryOuterClass.QueryDenomsMetadataResponse.parser()

    /**
     * The repeated metadatas field is read as a list and mapped element by element, so an empty
     * protobuf list gives an empty Kotlin list.
     */
    override fun convert(obj: QueryOuterClass.QueryDenomsMetadataResponse): QueryDenomsMetadataResponse {
        return QueryDenomsMetadataResponse(
            obj.metadatasList.map(MetadataMapper::convert),
            PageResponseMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryDenomsMetadataResponse): QueryOuterClass.QueryDenomsMetadataResponse {
        return QueryOuterClass.QueryDenomsMetadataResponse.newBuilder().apply {
            addAllMetadatas(obj.metadatas.map { MetadataMapper.convert(it) })
            // In the other direction the pagination converted by PageResponseMapper is set on the
            // builder, and the message is built only after both fields are filled.
            pagination = PageResponseMapper.convert(obj.pagination)
        }.build()
    }
}
