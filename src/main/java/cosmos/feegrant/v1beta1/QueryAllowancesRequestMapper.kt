/*
 * Converts a fee-grant allowances query request between the Kotlin data class and its generated
 * protobuf message, in both directions. Each direction copies grantee unchanged and hands
 * pagination to PageRequestMapper, so the two forms stay field-for-field aligned.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAllowancesRequestMapper :
    ProtobufTypeMapper<QueryAllowancesRequest, QueryOuterClass.QueryAllowancesRequest> {

    /**
     * The descriptor and parser let the mapper framework read and write raw protobuf data for this
     * message type.
     */
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryAllowancesRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryAllowancesRequest> =
        QueryOuterClass.QueryAllowancesRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryAllowancesRequest) =
        QueryAllowancesRequest(
            obj.grantee,
            PageRequestMapper.convert(obj.pagination)
        )

    override fun convert(obj: QueryAllowancesRequest) =
        QueryOuterClass.QueryAllowancesRequest.newBuilder().apply {
            grantee = obj.grantee
            pagination = PageRequestMapper.convert(obj.pagination)
        }.build()

}
