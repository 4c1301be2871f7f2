/*
 * Maps the empty crisis update-params response both ways. With no fields to copy, each direction
 * just produces a new empty instance of the other type.
 */
package cosmos.crisis.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateParamsResponseMapper: ProtobufTypeMapper<MsgUpdateParamsResponse, Tx.MsgUpdateParamsResponse> {
    override val descriptor = Tx.MsgUpdateParamsResponse.getDescriptor()
    override val parser = Tx.MsgUpdateParamsResponse.parser()
    override fun convert(obj: Tx.MsgUpdateParamsResponse) = MsgUpdateParamsResponse()

    /**
     * Nothing is set in the builder because the message has no fields. build() gives an empty
     * protobuf message.
     */
    override fun convert(obj: MsgUpdateParamsResponse) = Tx.MsgUpdateParamsResponse.newBuilder().apply {
    }.build()
}
