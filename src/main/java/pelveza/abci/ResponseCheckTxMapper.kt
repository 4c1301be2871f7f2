/*
 * Maps a transaction-check response between its Kotlin data class and the generated protobuf
 * message, field by field in both directions. Scalar fields pass straight through. The code field
 * is adapted with asKotlinType and asJavaType, the byte payload is copied between ByteString and
 * ByteArray, and events go through EventMapper in list order.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ResponseCheckTxMapper : ProtobufTypeMapper<ResponseCheckTx, Types.ResponseCheckTx> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseCheckTx.getDescriptor()
    override val parser: Parser<Types.ResponseCheckTx> = Types.ResponseCheckTx.parser()

    /**
     * ByteString.toByteArray returns a new array, so the Kotlin object shares no storage with the
     * protobuf message.
     */
    override fun convert(obj: Types.ResponseCheckTx): ResponseCheckTx {
        return ResponseCheckTx(
            code = obj.code.asKotlinType,
            data = obj.data.toByteArray(),
            log = obj.log,
            info = obj.info,
            gasWanted = obj.gasWanted,
            gasUsed = obj.gasUsed,
            events = obj.eventsList.map { EventMapper.convert(it) },
            codespace = obj.codespace,
            sender = obj.sender,
            priority = obj.priority,
            mempoolError = obj.mempoolError
        )
    }

    /**
     * ByteString.copyFrom takes a snapshot of obj.data, so changing that array later does not
     * alter the built message.
     */
    override fun convert(obj: ResponseCheckTx): Types.ResponseCheckTx {
        return Types.ResponseCheckTx.newBuilder()
            .setCode(obj.code.asJavaType)
            .setData(ByteString.copyFrom(obj.data))
            .setLog(obj.log)
            .setInfo(obj.info)
            .setGasWanted(obj.gasWanted)
            .setGasUsed(obj.gasUsed)
            .addAllEvents(obj.events.map { EventMapper.convert(it) })
            .setCodespace(obj.codespace)
            .setSender(obj.sender)
            .setPriority(obj.priority)
            .setMempoolError(obj.mempoolError)
            .build()
    }
}
