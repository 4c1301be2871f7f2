/*
 * Converts between the Kotlin MsgVerifyInvariantResponse and the generated protobuf
 * Tx.MsgVerifyInvariantResponse. Neither direction carries any data, so each builds a fresh empty
 * instance of the target type.
 */
package cosmos.crisis.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgVerifyInvariantResponseMapper : ProtobufTypeMapper<MsgVerifyInvariantResponse, Tx.MsgVerifyInvariantResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgVerifyInvariantResponse.getDescriptor()
    override val parser: Parser<Tx.MsgVerifyInvariantResponse> = Tx.MsgVerifyInvariantResponse.parser()

    /**
     * The incoming message is ignored because nothing is read from it.
     */
    override fun convert(obj: Tx.MsgVerifyInvariantResponse): MsgVerifyInvariantResponse {
        return MsgVerifyInvariantResponse()
    }

    override fun convert(obj: MsgVerifyInvariantResponse): Tx.MsgVerifyInvariantResponse {
        return Tx.MsgVerifyInvariantResponse
            .newBuilder()
            .build()
    }
}
