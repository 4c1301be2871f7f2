/*
 * Converts the delegator-validators request between the Kotlin data class and the generated
 * protobuf message. The address is copied as it is, and pagination goes through PageRequestMapper
 * in each direction. The descriptor and parser let the mapper layer identify and parse the message
 * type.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegatorValidatorsRequestMapper : ProtobufTypeMapper<QueryDelegatorValidatorsRequest, QueryOuterClass.QueryDelegatorValidatorsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegatorValidatorsRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDelegatorValidatorsRequest> = QueryOuterClass.QueryDelegatorValidatorsRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryDelegatorValidatorsRequest): QueryDelegatorValidatorsRequest {
        // An unset pagination field reads as protobuf's default instance, not null, so
        // PageRequestMapper gets a message either way.
        return QueryDelegatorValidatorsRequest(
            obj.delegatorAddr,
            PageRequestMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QueryDelegatorValidatorsRequest): QueryOuterClass.QueryDelegatorValidatorsRequest {
        return QueryOuterClass.QueryDelegatorValidatorsRequest.newBuilder().apply {
            delegatorAddr = obj.delegatorAddr
            pagination = PageRequestMapper.convert(obj.pagination)
        }.build()
    }
}
