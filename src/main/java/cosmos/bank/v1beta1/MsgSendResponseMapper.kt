/*
 * Maps between the field-less Kotlin MsgSendResponse and protobuf Tx.MsgSendResponse. Neither
 * direction copies data, so each call returns a fresh instance or an empty built message.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgSendResponseMapper : ProtobufTypeMapper<MsgSendResponse, Tx.MsgSendResponse> {
    override val descriptor = Tx.MsgSendResponse.getDescriptor()
    override val parser: Parser<Tx.MsgSendResponse> = Tx.MsgSendResponse.parser()

    override fun convert(obj: Tx.MsgSendResponse) = MsgSendResponse()

    override fun convert(obj: MsgSendResponse): Tx.MsgSendResponse = Tx.MsgSendResponse.newBuilder()
        .build()
}
