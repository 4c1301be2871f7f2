/*
 * Converts between the Kotlin MsgUpdateParamsResponse and the protobuf Tx.MsgUpdateParamsResponse,
 * and exposes that message's descriptor and parser through the ProtobufTypeMapper interface.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgUpdateParamsResponseMapper : ProtobufTypeMapper<MsgUpdateParamsResponse, Tx.MsgUpdateParamsResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateParamsResponse.getDescriptor()
    override val parser: Parser<Tx.MsgUpdateParamsResponse> = Tx.MsgUpdateParamsResponse.parser()

    /**
     * The message has no fields, so obj is never read and each call returns a fresh empty
     * instance.
     */
    override fun convert(obj: Tx.MsgUpdateParamsResponse): MsgUpdateParamsResponse {
        return MsgUpdateParamsResponse()
    }

    override fun convert(obj: MsgUpdateParamsResponse): Tx.MsgUpdateParamsResponse {
        // Builds a message with no fields set, so its protobuf encoding is zero bytes.
        return Tx.MsgUpdateParamsResponse.newBuilder().build()
    }
    
}
