/*
 * Maps QueryDepositsRequest to and from the protobuf-java message and hands pagination to
 * PageRequestMapper.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object QueryDepositsRequestMapper: ProtobufTypeMapper<QueryDepositsRequest, QueryOuterClass.QueryDepositsRequest> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDepositsRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryDepositsRequest> = QueryOuterClass.QueryDepositsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryDepositsRequest): QueryDepositsRequest {
        // The protobuf getter returns a Java long for the proposal id, and asKotlinType turns it
        // into the ULong field. An unset pagination reads as the default PageRequest message, so
        // the non-null pagination field is still filled.
        return QueryDepositsRequest(
            obj.proposalId.asKotlinType,
            PageRequestMapper.convert(obj.pagination)
        )
    }

    override fun convert(obj: QueryDepositsRequest): QueryOuterClass.QueryDepositsRequest {
        // asJavaType reverses the id conversion to fit the builder's long setter.
        return QueryOuterClass.QueryDepositsRequest.newBuilder()
            .setProposalId(obj.proposalId.asJavaType)
            .setPagination(PageRequestMapper.convert(obj.pagination))
            .build()
    }
}
