/*
 * Converts the governance deposits query response between the generated protobuf message and the
 * Kotlin data class, in both directions. Each deposit passes through DepositMapper and the
 * pagination through PageResponseMapper, so the two convert overloads mirror each other field for
 * field.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponse
import cosmos.base.query.v1beta1.PageResponseMapper
import cosmos.base.query.v1beta1.Pagination

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDepositsResponseMapper : ProtobufTypeMapper<QueryDepositsResponse,
QueryOuterClass.QueryDepositsResponse> {

    override val descriptor: Descriptors.Descriptor
        get() = QueryOuterClass.QueryDepositsResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDepositsResponse>
        get() = QueryOuterClass.QueryDepositsResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryDepositsResponse): QueryDepositsResponse {
        val deposits = obj.depositsList.map { DepositMapper.convert(it) }
        // Protobuf message getters return a default instance when a message field is unset, so
        // PageResponseMapper always receives a value here.
        val pagination: Pagination.PageResponse = obj.pagination
        val response: PageResponse =
            PageResponseMapper.convert(pagination)
        return QueryDepositsResponse(
            deposits,
            response
        )
    }

    override fun convert(obj: QueryDepositsResponse): QueryOuterClass.QueryDepositsResponse {
        val builder = QueryOuterClass.QueryDepositsResponse.newBuilder().apply {
            // Deposits keep their order, because map and addAllDeposits both follow the list's
            // iteration order.
            addAllDeposits(obj.deposits.map { DepositMapper.convert(it) })
            setPagination(PageResponseMapper.convert(obj.pagination))
        }

        return builder.build()
    }


}
