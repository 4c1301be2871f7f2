/*
 * Converts message logs in both directions between the Kotlin ABCIMessageLog data class and the
 * generated protobuf Abci.ABCIMessageLog. Each event in the list goes through StringEventMapper
 * one at a time, and map keeps the events in their original order.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ABCIMessageLogMapper : ProtobufTypeMapper<ABCIMessageLog, Abci.ABCIMessageLog> {

    override val descriptor: Descriptors.Descriptor = Abci.ABCIMessageLog.getDescriptor()
    override val parser: Parser<Abci.ABCIMessageLog> = Abci.ABCIMessageLog.parser()

    override fun convert(obj: Abci.ABCIMessageLog): ABCIMessageLog {
        return ABCIMessageLog(
            msgIndex = obj.msgIndex.asKotlinType,
            log = obj.log,
            events = obj.eventsList.map { StringEventMapper.convert(it) }
        )
    }

    override fun convert(obj: ABCIMessageLog): Abci.ABCIMessageLog {
        return Abci.ABCIMessageLog.newBuilder().apply {
            msgIndex = obj.msgIndex.asJavaType
            log = obj.log
            // A fresh builder starts with no events, so addAllEvents leaves it holding exactly the
            // mapped list.
            addAllEvents(obj.events.map { StringEventMapper.convert(it) })
        }.build()
    }

}
