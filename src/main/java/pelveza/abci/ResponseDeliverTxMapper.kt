/*
 * Maps ResponseDeliverTx to and from its protobuf message, converting the code between Kotlin UInt
 * and the message's Java-side type and delegating each event to EventMapper.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ResponseDeliverTxMapper : ProtobufTypeMapper<ResponseDeliverTx, Types.ResponseDeliverTx> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseDeliverTx.getDescriptor()
    override val parser: Parser<Types.ResponseDeliverTx> = Types.ResponseDeliverTx.parser()

    override fun convert(obj: Types.ResponseDeliverTx): ResponseDeliverTx = ResponseDeliverTx(
        obj.code.asKotlinType,
        obj.data.toByteArray(),
        obj.log,
        obj.info,
        obj.gasWanted,
        obj.gasUsed,
        obj.eventsList.map { EventMapper.convert(it) },
        obj.codespace
    )

    override fun convert(obj: ResponseDeliverTx): Types.ResponseDeliverTx =
        Types.ResponseDeliverTx.newBuilder().run {
            setCode(obj.code.asJavaType)
            // copyFrom copies the array, so later writes to obj.data leave the message unchanged.
            setData(ByteString.copyFrom(obj.data))
            setLog(obj.log)
            setInfo(obj.info)
            setGasWanted(obj.gasWanted)
            setGasUsed(obj.gasUsed)
            // The builder is new, so after addAllEvents it holds exactly the converted events, in
            // order.
            addAllEvents(obj.events.map { EventMapper.convert(it) })
            setCodespace(obj.codespace)
        }.build()

}
