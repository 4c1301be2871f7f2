/*
 * Maps between the empty MsgSendResponse and Tx.MsgSendResponse, and neither direction copies any
 * data: each convert just builds a fresh empty instance.
 */
package cosmos.nft.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgSendResponseMapper: ProtobufTypeMapper<MsgSendResponse, Tx.MsgSendResponse> {

	override val descriptor = Tx.MsgSendResponse.getDescriptor()

	override val parser = Tx.MsgSendResponse.parser()

	override fun convert(obj: Tx.MsgSendResponse) = MsgSendResponse()

	override fun convert(obj: MsgSendResponse) = Tx.MsgSendResponse.newBuilder().apply {
	}.build()

}
