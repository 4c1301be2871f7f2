/*
 * Converts allowances-by-granter fee-grant query requests between the Kotlin data class and the
 * generated protobuf message, in both directions. Each direction copies the granter string and
 * passes pagination to PageRequestMapper, so paging conversion rules live there.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageRequestMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAllowancesByGranterRequestMapper : ProtobufTypeMapper<QueryAllowancesByGranterRequest, QueryOuterClass.QueryAllowancesByGranterRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryAllowancesByGranterRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryAllowancesByGranterRequest> = QueryOuterClass.QueryAllowancesByGranterRequest.parser()

    /**
     * Protobuf getters do not return null, so an unset pagination arrives here as the message's
     * default instance and is converted like any other.
     */
    override fun convert(obj: QueryOuterClass.QueryAllowancesByGranterRequest): QueryAllowancesByGranterRequest {
        return QueryAllowancesByGranterRequest(
            granter = obj.granter,
            pagination = PageRequestMapper.convert(obj.pagination)
        )
    }

    /**
     * Fields are set on a fresh builder and frozen by build(), so the returned message cannot
     * change afterwards.
     */
    override fun convert(obj: QueryAllowancesByGranterRequest): QueryOuterClass.QueryAllowancesByGranterRequest {
        val builder = QueryOuterClass.QueryAllowancesByGranterRequest.newBuilder()

        builder.setGranter(obj.granter)
        builder.setPagination(PageRequestMapper.convert(obj.pagination))

        return builder.build()
    }
}
