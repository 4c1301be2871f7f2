/*
 * Maps between protobuf Tx.MsgMultiSendResponse and the Kotlin MsgMultiSendResponse. Neither
 * direction copies any field: one builds a new no-argument instance, the other an empty built
 * message.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgMultiSendResponseMapper : ProtobufTypeMapper<MsgMultiSendResponse, Tx.MsgMultiSendResponse> {
    override val descriptor = Tx.MsgMultiSendResponse.getDescriptor()
    override val parser: Parser<Tx.MsgMultiSendResponse> = Tx.MsgMultiSendResponse.parser()

    override fun convert(obj: Tx.MsgMultiSendResponse) = MsgMultiSendResponse()

    override fun convert(obj: MsgMultiSendResponse): Tx.MsgMultiSendResponse = Tx.MsgMultiSendResponse.newBuilder()
        .build()
}
