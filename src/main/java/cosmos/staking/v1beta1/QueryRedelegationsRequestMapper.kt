/*
 * Converts the redelegations query request in both directions between the Kotlin class and the
 * protobuf QueryOuterClass message. The three address strings are copied as they are, and
 * pagination goes through PageRequestMapper.
 */
package cosmos.staking.v1beta1

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryRedelegationsRequestMapper :
    ProtobufTypeMapper<QueryRedelegationsRequest, QueryOuterClass.QueryRedelegationsRequest> {

    override val descriptor = QueryOuterClass.QueryRedelegationsRequest.getDescriptor()
    override val parser = QueryOuterClass.QueryRedelegationsRequest.parser()

    /**
     * For an unset message field, the protobuf getter obj.pagination returns the default instance
     * rather than null, so PageRequestMapper always receives a value.
     */
    override fun convert(obj: QueryOuterClass.QueryRedelegationsRequest) = QueryRedelegationsRequest(
        delegatorAddr = obj.delegatorAddr,
        srcValidatorAddr = obj.srcValidatorAddr,
        dstValidatorAddr = obj.dstValidatorAddr,
        pagination = PageRequestMapper.convert(obj.pagination),
    )

    override fun convert(obj: QueryRedelegationsRequest) = QueryOuterClass.QueryRedelegationsRequest.newBuilder().apply {
        delegatorAddr = obj.delegatorAddr
        srcValidatorAddr = obj.srcValidatorAddr
        dstValidatorAddr = obj.dstValidatorAddr
        pagination = PageRequestMapper.convert(obj.pagination)
    }.build()
}
