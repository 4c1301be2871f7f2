/*
 * Copies the four string fields one-to-one, in both directions, between MsgSend and the Protobuf
 * Tx.MsgSend, whose descriptor and parser this object exposes.
 */
package cosmos.nft.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgSendMapper: ProtobufTypeMapper<MsgSend, Tx.MsgSend> {

	override val descriptor = Tx.MsgSend.getDescriptor()

	override val parser = Tx.MsgSend.parser()

	override fun convert(obj: Tx.MsgSend) = MsgSend(
		obj.classId,
		obj.id,
		obj.sender,
		obj.receiver
	)

	override fun convert(obj: MsgSend) = Tx.MsgSend.newBuilder().apply {
		classId = obj.classId
		id = obj.id
		sender = obj.sender
		receiver = obj.receiver
	}.build()

}
