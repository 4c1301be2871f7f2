/*
 * Maps transaction message data both ways between the protobuf Abci.TxMsgData and the Kotlin
 * TxMsgData, converting each list element through MsgDataMapper or AnyMapper.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxMsgDataMapper : ProtobufTypeMapper<TxMsgData, Abci.TxMsgData> {

    override val descriptor: Descriptors.Descriptor = Abci.TxMsgData.getDescriptor()
    override val parser: Parser<Abci.TxMsgData> = Abci.TxMsgData.parser()

    override fun convert(obj: Abci.TxMsgData) = TxMsgData(
        data = obj.dataList.map(MsgDataMapper::convert),
        msgResponses = obj.msgResponsesList.map(AnyMapper::convert)
    )

    /**
     * Elements are added in list order, so a round trip keeps their order, and an empty list gives
     * a message with no repeated entries.
     */
    override fun convert(obj: TxMsgData) = Abci.TxMsgData.newBuilder()
        .addAllData(obj.data.map(MsgDataMapper::convert))
        .addAllMsgResponses(obj.msgResponses.map(AnyMapper::convert))
        .build()

}
