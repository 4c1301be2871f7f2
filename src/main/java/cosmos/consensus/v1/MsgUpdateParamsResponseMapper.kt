/*
 * Maps the consensus MsgUpdateParamsResponse to and from Tx.MsgUpdateParamsResponse without
 * reading any field of the input. Each direction builds a fresh empty value.
 */
package cosmos.consensus.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateParamsResponseMapper: ProtobufTypeMapper<MsgUpdateParamsResponse, Tx.MsgUpdateParamsResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateParamsResponse.getDescriptor()

    override val parser: Parser<Tx.MsgUpdateParamsResponse> = Tx.MsgUpdateParamsResponse.parser()

    /**
     * obj is never read, so every input gives the same default-built message.
     */
    override fun convert(obj: MsgUpdateParamsResponse): Tx.MsgUpdateParamsResponse {
        return Tx.MsgUpdateParamsResponse.newBuilder().build()
    }

    override fun convert(obj: Tx.MsgUpdateParamsResponse): MsgUpdateParamsResponse {
        return MsgUpdateParamsResponse()
    }

}
