/*
 * Converts the delegations request between the Kotlin data class and the generated protobuf
 * message, and exposes that message's descriptor and parser. The address string is copied
 * directly. Pagination goes through PageRequestMapper in both directions.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageRequestMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryDelegatorDelegationsRequestMapper :
    ProtobufTypeMapper<QueryDelegatorDelegationsRequest,
        QueryOuterClass.QueryDelegatorDelegationsRequest> {
    public override val descriptor: Descriptors.Descriptor
        get() = QueryOuterClass.QueryDelegatorDelegationsRequest.getDescriptor()

    public override val parser: Parser<QueryOuterClass.QueryDelegatorDelegationsRequest>
        get() = QueryOuterClass.QueryDelegatorDelegationsRequest.parser()

    /**
     * Pagination is non-null in the Kotlin class. Protobuf getters return a default instance when
     * a message field is unset, so even a request without paging yields a value here.
     */
    override fun convert(obj: QueryOuterClass.QueryDelegatorDelegationsRequest):
        QueryDelegatorDelegationsRequest = QueryDelegatorDelegationsRequest(
        delegatorAddr = obj.delegatorAddr,
        pagination = PageRequestMapper.convert(obj.pagination)
    )

    override fun convert(obj: QueryDelegatorDelegationsRequest):
        QueryOuterClass.QueryDelegatorDelegationsRequest = QueryOuterClass.QueryDelegatorDelegationsRequest.newBuilder().apply {
        setDelegatorAddr(obj.delegatorAddr)
        setPagination(PageRequestMapper.convert(obj.pagination))
    }.build()
}
