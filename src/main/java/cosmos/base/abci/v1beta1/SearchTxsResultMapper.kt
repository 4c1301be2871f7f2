/*
 * Converts a paged transaction-search result between its protobuf message and the Kotlin
 * SearchTxsResult in both directions. The five paging counters are copied field by field, and
 * every transaction response in the list is handed to TxResponseMapper, keeping list order.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SearchTxsResultMapper : ProtobufTypeMapper<SearchTxsResult, Abci.SearchTxsResult> {

    override val descriptor: Descriptors.Descriptor = Abci.SearchTxsResult.getDescriptor()
    override val parser: Parser<Abci.SearchTxsResult> = Abci.SearchTxsResult.parser()

    /**
     * Each counter passes through asKotlinType here, and through asJavaType in the reverse
     * convert. An empty txs list yields an empty Kotlin list.
     */
    override fun convert(obj: Abci.SearchTxsResult): SearchTxsResult {
        return SearchTxsResult(
            obj.totalCount.asKotlinType,
            obj.count.asKotlinType,
            obj.pageNumber.asKotlinType,
            obj.pageTotal.asKotlinType,
            obj.limit.asKotlinType,
            obj.txsList.map { TxResponseMapper.convert(it) }
        )
    }

    override fun convert(obj: SearchTxsResult): Abci.SearchTxsResult {
        return Abci.SearchTxsResult.newBuilder()
            .setTotalCount(obj.totalCount.asJavaType)
            .setCount(obj.count.asJavaType)
            .setPageNumber(obj.pageNumber.asJavaType)
            .setPageTotal(obj.pageTotal.asJavaType)
            .setLimit(obj.limit.asJavaType)
            .addAllTxs(obj.txs.map { TxResponseMapper.convert(it) })
            .build()
    }

}
