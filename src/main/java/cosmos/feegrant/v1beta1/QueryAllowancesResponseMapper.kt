/*
 * Converts fee-grant allowances query responses between the Kotlin data class and the generated
 * protobuf message. Grants are converted one at a time through GrantMapper, keeping list order,
 * and pagination goes through PageResponseMapper. The serializer of QueryAllowancesResponse calls
 * this object when a protobuf mapper encoder or decoder is in use.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryAllowancesResponseMapper :
    ProtobufTypeMapper<QueryAllowancesResponse, QueryOuterClass.QueryAllowancesResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryAllowancesResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryAllowancesResponse> =
        QueryOuterClass.QueryAllowancesResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryAllowancesResponse) = QueryAllowancesResponse(
        obj.allowancesList.map { GrantMapper.convert(it) },
        PageResponseMapper.convert(obj.pagination)
    )

    override fun convert(obj: QueryAllowancesResponse) =
        QueryOuterClass.QueryAllowancesResponse.newBuilder().apply {
            // An empty allowances list adds nothing and leaves the repeated field empty.
            addAllAllowances(obj.allowances.map { GrantMapper.convert(it) })
            pagination = PageResponseMapper.convert(obj.pagination)
        }.build()

}
