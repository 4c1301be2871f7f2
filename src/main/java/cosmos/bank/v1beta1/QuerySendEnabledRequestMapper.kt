/*
 * Converts between the Kotlin request and the protobuf-generated
 * QueryOuterClass.QuerySendEnabledRequest in both directions. The descriptor and parser expose the
 * generated message's schema and parser to the mapper base type. In each direction, pagination is
 * handed to PageRequestMapper.
 */
package cosmos.bank.v1beta1

import cosmos.base.query.v1beta1.PageRequestMapper
import kotlinx.serialization.ExperimentalSerializationApi
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@ExperimentalSerializationApi
object QuerySendEnabledRequestMapper :
    ProtobufTypeMapper<QuerySendEnabledRequest, QueryOuterClass.QuerySendEnabledRequest> {

    override val descriptor = QueryOuterClass.QuerySendEnabledRequest.getDescriptor()

    override val parser = QueryOuterClass.QuerySendEnabledRequest.parser()

    /**
     * The denoms are copied into a new Kotlin list, so an empty repeated field gives an empty
     * list.
     */
    override fun convert(obj: QueryOuterClass.QuerySendEnabledRequest): QuerySendEnabledRequest {
        return QuerySendEnabledRequest(
            denoms = obj.denomsList.map { it },
            pagination = PageRequestMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QuerySendEnabledRequest): QueryOuterClass.QuerySendEnabledRequest {
        return QueryOuterClass.QuerySendEnabledRequest.newBuilder().apply {
            addAllDenoms(obj.denoms.map { it })
            // Inside apply, this assignment calls the builder's pagination setter.
            pagination = PageRequestMapper.convert(obj.pagination)
        }.build()
    }
}
