/*
 * Translates the bank total-supply query request between its Kotlin data class and the
 * protobuf-generated message, in both directions. Each direction builds a fresh target object and
 * hands pagination to PageRequestMapper, so that mapper decides how the page fields convert.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryTotalSupplyRequestMapper : ProtobufTypeMapper<QueryTotalSupplyRequest, QueryOuterClass.QueryTotalSupplyRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryTotalSupplyRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryTotalSupplyRequest> = QueryOuterClass.QueryTotalSupplyRequest.parser()

    override fun convert(obj: QueryTotalSupplyRequest): QueryOuterClass.QueryTotalSupplyRequest {
        val builder = QueryOuterClass.QueryTotalSupplyRequest.newBuilder()

        // Pagination is the only field set here, so the built message carries nothing else from
        // obj.
        builder.pagination = cosmos.base.query.v1beta1.PageRequestMapper.convert(obj.pagination)

        return builder.build()
    }

    override fun convert(obj: QueryOuterClass.QueryTotalSupplyRequest): cosmos.bank.v1beta1.QueryTotalSupplyRequest {
        return cosmos.bank.v1beta1.QueryTotalSupplyRequest(
            pagination = cosmos.base.query.v1beta1.PageRequestMapper.convert(obj.pagination)
        )
    }

}
