/*
 * Converts the redelegation response between its Kotlin class and the protobuf
 * Tx.MsgBeginRedelegateResponse, in both directions. TimestampMapper handles the single timestamp
 * field each way. The descriptor and parser bind the mapper to that protobuf message type.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgBeginRedelegateResponseMapper: ProtobufTypeMapper<MsgBeginRedelegateResponse, Tx.MsgBeginRedelegateResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgBeginRedelegateResponse.getDescriptor()
    override val parser: Parser<Tx.MsgBeginRedelegateResponse> = Tx.MsgBeginRedelegateResponse.parser()

    override fun convert(obj: Tx.MsgBeginRedelegateResponse): MsgBeginRedelegateResponse {
        return MsgBeginRedelegateResponse(
            completionTime = TimestampMapper.convert(obj.completionTime),
        )
    }

    override fun convert(obj: MsgBeginRedelegateResponse): Tx.MsgBeginRedelegateResponse {
        // The builder is filled inside also and then built, so the caller receives a finished,
        // immutable protobuf message.
        return Tx.MsgBeginRedelegateResponse.newBuilder()
            .also {
                it.completionTime = TimestampMapper.convert(obj.completionTime)
            }
            .build()
    }

}
