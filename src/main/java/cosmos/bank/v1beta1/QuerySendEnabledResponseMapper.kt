/*
 * Converts between the Kotlin response and QueryOuterClass.QuerySendEnabledResponse in both
 * directions, delegating each list entry to SendEnabledMapper and the page response to
 * PageResponseMapper. The descriptor and parser come from the generated message class.
 */
package cosmos.bank.v1beta1

import cosmos.base.query.v1beta1.PageResponseMapper
import kotlinx.serialization.ExperimentalSerializationApi
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

@ExperimentalSerializationApi
object QuerySendEnabledResponseMapper :
    ProtobufTypeMapper<QuerySendEnabledResponse, QueryOuterClass.QuerySendEnabledResponse> {

    override val descriptor = QueryOuterClass.QuerySendEnabledResponse.getDescriptor()

    override val parser = QueryOuterClass.QuerySendEnabledResponse.parser()

    /**
     * Each entry is converted in its original order, so the Kotlin list lines up index for index
     * with the repeated field.
     */
    override fun convert(obj: QueryOuterClass.QuerySendEnabledResponse): QuerySendEnabledResponse {
        return QuerySendEnabledResponse(
            sendEnabled = obj.sendEnabledList.map { SendEnabledMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination),
        )
    }

    override fun convert(obj: QuerySendEnabledResponse): QueryOuterClass.QuerySendEnabledResponse {
        return QueryOuterClass.QuerySendEnabledResponse.newBuilder().apply {
            // The converted entries are appended in list order, and an empty list adds none.
            addAllSendEnabled(obj.sendEnabled.map { SendEnabledMapper.convert(it) })
            pagination = PageResponseMapper.convert(obj.pagination)
        }.build()
    }
}
