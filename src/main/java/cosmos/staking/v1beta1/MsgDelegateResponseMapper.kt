/*
 * Converts between the empty MsgDelegateResponse and Tx.MsgDelegateResponse. Neither side has
 * fields, so each direction ignores its argument and returns a newly built instance.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgDelegateResponseMapper : ProtobufTypeMapper<MsgDelegateResponse, Tx.MsgDelegateResponse> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgDelegateResponse.getDescriptor()
    override val parser: Parser<Tx.MsgDelegateResponse> = Tx.MsgDelegateResponse.parser()

    override fun convert(obj: Tx.MsgDelegateResponse): MsgDelegateResponse {
        return MsgDelegateResponse()
    }

    override fun convert(obj: MsgDelegateResponse): Tx.MsgDelegateResponse = Tx.MsgDelegateResponse.newBuilder().build()
}
