/*
 * Converts QueryVotesRequest to and from its protobuf message. proposalId moves between the Kotlin
 * ULong and the protobuf field type, and pagination passes through PageRequestMapper.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryVotesRequestMapper :
        ProtobufTypeMapper<QueryVotesRequest, QueryOuterClass.QueryVotesRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryVotesRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryVotesRequest> =
            QueryOuterClass.QueryVotesRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryVotesRequest): QueryVotesRequest =
            QueryVotesRequest(
                obj.proposalId.asKotlinType,
                PageRequestMapper.convert(obj.pagination),
            )

    override fun convert(obj: QueryVotesRequest): QueryOuterClass.QueryVotesRequest =
            QueryOuterClass.QueryVotesRequest.newBuilder().also {
                        it.proposalId = obj.proposalId.asJavaType
                        // Protobuf builder setters reject null, and the non-null Kotlin pagination
                        // means that case cannot arise here.
                        it.pagination = PageRequestMapper.convert(obj.pagination)
                    }
                    .build()
}
