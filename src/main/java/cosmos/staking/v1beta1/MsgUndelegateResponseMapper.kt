/*
 * Converts the undelegate response between the Kotlin data class and the generated
 * Tx.MsgUndelegateResponse. Its single field, the completion time, goes through TimestampMapper in
 * both directions.
 */
package cosmos.staking.v1beta1

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgUndelegateResponseMapper : ProtobufTypeMapper<MsgUndelegateResponse, Tx.MsgUndelegateResponse> {
    override val descriptor = Tx.MsgUndelegateResponse.getDescriptor()
    override val parser = Tx.MsgUndelegateResponse.parser()

    override fun convert(obj: Tx.MsgUndelegateResponse): MsgUndelegateResponse {
        return MsgUndelegateResponse(
            TimestampMapper.convert(obj.completionTime),
        )
    }

    override fun convert(obj: MsgUndelegateResponse): Tx.MsgUndelegateResponse {
        return Tx.MsgUndelegateResponse.newBuilder()
            .setCompletionTime(TimestampMapper.convert(obj.completionTime))
            .build()
    }
}
