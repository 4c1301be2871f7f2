/*
 * Translates allowances-by-granter query responses between the Kotlin data class and the generated
 * protobuf message. In either direction, each grant goes through GrantMapper one at a time and
 * pagination goes through PageResponseMapper, so the order of the grant list is kept.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageResponseMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAllowancesByGranterResponseMapper : ProtobufTypeMapper<QueryAllowancesByGranterResponse, QueryOuterClass.QueryAllowancesByGranterResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryAllowancesByGranterResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryAllowancesByGranterResponse> = QueryOuterClass.QueryAllowancesByGranterResponse.parser()

    /**
     * An empty allowances list becomes an empty Kotlin list. An unset pagination arrives as the
     * protobuf default instance, not null.
     */
    override fun convert(obj: QueryOuterClass.QueryAllowancesByGranterResponse): QueryAllowancesByGranterResponse {
        return QueryAllowancesByGranterResponse(
            allowances = obj.allowancesList.map { GrantMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination)
        )
    }

    override fun convert(obj: QueryAllowancesByGranterResponse): QueryOuterClass.QueryAllowancesByGranterResponse {
        val builder = QueryOuterClass.QueryAllowancesByGranterResponse.newBuilder()

        // addAll appends to the builder's repeated field, and that field is empty on a new
        // builder, so the result holds exactly the converted grants.
        builder.addAllAllowances(obj.allowances.map { GrantMapper.convert(it) })
        builder.setPagination(PageResponseMapper.convert(obj.pagination))

        return builder.build()
    }
}
