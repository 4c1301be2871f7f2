/*
 * Maps MsgData between its Kotlin and protobuf forms. Only the byte payload needs converting,
 * between ByteArray and ByteString.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgDataMapper : ProtobufTypeMapper<MsgData, Abci.MsgData> {

  override val descriptor: Descriptors.Descriptor = Abci.MsgData.getDescriptor()

  override val parser: Parser<Abci.MsgData> = Abci.MsgData.parser()

  override fun convert(obj: Abci.MsgData): MsgData = MsgData(
    msgType = obj.msgType,
    `data` = obj.data.toByteArray(),
  )

  override fun convert(obj: MsgData): Abci.MsgData = Abci.MsgData.newBuilder().apply {
    msgType = obj.msgType
    // copyFrom copies the array, so later changes to obj.data don't reach the built message.
    `data` = ByteString.copyFrom(obj.`data`)
  }.build()
}
