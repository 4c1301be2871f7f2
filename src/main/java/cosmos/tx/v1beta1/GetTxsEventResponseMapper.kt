/*
 * Converts a transaction-events query response in both directions between the Kotlin
 * GetTxsEventResponse and the protobuf-java ServiceOuterClass message. Each nested part goes to
 * its own mapper: TxMapper for each tx, TxResponseMapper for each tx response, and
 * PageResponseMapper for pagination. The numeric total is adapted through asKotlinType and
 * asJavaType.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.abci.v1beta1.TxResponse
import cosmos.base.abci.v1beta1.TxResponseMapper
import cosmos.base.query.v1beta1.PageResponse
import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object GetTxsEventResponseMapper :
    ProtobufTypeMapper<GetTxsEventResponse, ServiceOuterClass.GetTxsEventResponse> {

    override val descriptor: Descriptors.Descriptor = ServiceOuterClass.GetTxsEventResponse.getDescriptor()

    override val parser: Parser<ServiceOuterClass.GetTxsEventResponse> =
        ServiceOuterClass.GetTxsEventResponse.parser()

    override fun convert(obj: ServiceOuterClass.GetTxsEventResponse): GetTxsEventResponse {
        // Both lists are mapped element by element, so order is kept. The two lists are converted
        // independently, and nothing checks that they have equal length.
        val txs: List<Tx> = obj.txsList.map { TxMapper.convert(it) }
        val txResponses: List<TxResponse> =
            obj.txResponsesList.map { TxResponseMapper.convert(it) }
        // The protobuf-java getter returns a default instance when pagination is unset, so this
        // never sees null and always yields a PageResponse.
        val pagination: PageResponse = PageResponseMapper.convert(obj.pagination)
        // asKotlinType turns the Java-side total into the ULong the Kotlin model declares.
        // asJavaType in the reverse convert undoes it.
        val total: ULong = obj.total.asKotlinType

        return GetTxsEventResponse(
            txs = txs,
            txResponses = txResponses,
            pagination = pagination,
            total = total,
        )
    }

    override fun convert(obj: GetTxsEventResponse): ServiceOuterClass.GetTxsEventResponse {
        val builder = ServiceOuterClass.GetTxsEventResponse.newBuilder().apply {
            // addAll appends to the fresh builder, so the result holds exactly the mapped elements
            // in their original order.
            addAllTxs(obj.txs.map { TxMapper.convert(it) })
            addAllTxResponses(obj.txResponses.map { TxResponseMapper.convert(it) })
            pagination = PageResponseMapper.convert(obj.pagination)
            total = obj.total.asJavaType
        }

        return builder.build()
    }
}
