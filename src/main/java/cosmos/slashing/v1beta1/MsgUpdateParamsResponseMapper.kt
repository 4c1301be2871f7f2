/*
 * Converts between the field-less Kotlin response and the protobuf Tx.MsgUpdateParamsResponse.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUpdateParamsResponseMapper :
    ProtobufTypeMapper<MsgUpdateParamsResponse, Tx.MsgUpdateParamsResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateParamsResponse.getDescriptor()
    override val parser: Parser<Tx.MsgUpdateParamsResponse> = Tx.MsgUpdateParamsResponse.parser()

    override fun convert(obj: MsgUpdateParamsResponse): Tx.MsgUpdateParamsResponse {
        // With no fields to copy, each direction ignores its argument and builds a fresh empty
        // object.
        return Tx.MsgUpdateParamsResponse.newBuilder()
            .build()
    }

    override fun convert(obj: Tx.MsgUpdateParamsResponse): MsgUpdateParamsResponse {
        return MsgUpdateParamsResponse()
    }

}
