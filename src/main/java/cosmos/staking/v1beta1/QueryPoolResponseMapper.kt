/*
 * Converts QueryPoolResponse in both directions between the Kotlin data class and the
 * protobuf-generated QueryOuterClass message, and hands the nested pool field to PoolMapper each
 * way.
 */
package cosmos.staking.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryPoolResponseMapper :
    ProtobufTypeMapper<QueryPoolResponse, QueryOuterClass.QueryPoolResponse> {

    override val descriptor = QueryOuterClass.QueryPoolResponse.getDescriptor()
    override val parser = QueryOuterClass.QueryPoolResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryPoolResponse) = QueryPoolResponse(
        pool = PoolMapper.convert(obj.pool),
    )

    override fun convert(obj: QueryPoolResponse) = QueryOuterClass.QueryPoolResponse.newBuilder().apply {
        pool = PoolMapper.convert(obj.pool)
    }.build()
}
