/*
 * Converts transaction responses in both directions between the generated protobuf message
 * Abci.TxResponse and the Kotlin TxResponse data class. Scalar fields are copied straight across,
 * while nested values go through their own mappers: log entries through ABCIMessageLogMapper,
 * events through EventMapper and tx through AnyMapper. A round trip therefore keeps its values
 * only as far as those mappers do.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.Descriptors

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

import pelveza.abci.EventMapper

internal object TxResponseMapper : ProtobufTypeMapper<TxResponse, Abci.TxResponse> {

    /**
     * The descriptor and parser are taken from the generated message class, so they match the
     * schema that convert reads and writes.
     */
    override val descriptor: Descriptors.Descriptor = Abci.TxResponse.getDescriptor()
    override val parser = Abci.TxResponse.parser()

    /**
     * Each log and event element is converted one by one with map, so the lists keep their length
     * and order; code goes through asKotlinType.
     */
    override fun convert(obj: Abci.TxResponse) = TxResponse(
            height = obj.height,
            txhash = obj.txhash,
            codespace = obj.codespace,
            code = obj.code.asKotlinType,
            data = obj.data,
            rawLog = obj.rawLog,
            logs = obj.logsList.map { ABCIMessageLogMapper.convert(it) },
            info = obj.info,
            gasWanted = obj.gasWanted,
            gasUsed = obj.gasUsed,
            tx = AnyMapper.convert(obj.tx),
            timestamp = obj.timestamp,
            events = obj.eventsList.map { EventMapper.convert(it) }
    )

    /**
     * The builder receives repeated fields through addAll, which appends in list order, and code
     * is turned back with asJavaType.
     */
    override fun convert(obj: TxResponse) = Abci.TxResponse.newBuilder()
            .setHeight(obj.height)
            .setTxhash(obj.txhash)
            .setCodespace(obj.codespace)
            .setCode(obj.code.asJavaType)
            .setData(obj.data)
            .setRawLog(obj.rawLog)
            .addAllLogs(obj.logs.map { ABCIMessageLogMapper.convert(it) })
            .setInfo(obj.info)
            .setGasWanted(obj.gasWanted)
            .setGasUsed(obj.gasUsed)
            .setTx(AnyMapper.convert(obj.tx))
            .setTimestamp(obj.timestamp)
            .addAllEvents(obj.events.map { EventMapper.convert(it) })
            .build()

}
