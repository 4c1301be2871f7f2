/*
 * Maps the field-less edit-validator response between its Kotlin class and the protobuf
 * Tx.MsgEditValidatorResponse. Since neither side carries data, each direction ignores its input
 * and builds a fresh empty instance.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgEditValidatorResponseMapper: ProtobufTypeMapper<MsgEditValidatorResponse, Tx.MsgEditValidatorResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgEditValidatorResponse.getDescriptor()
    override val parser: Parser<Tx.MsgEditValidatorResponse> = Tx.MsgEditValidatorResponse.parser()

    override fun convert(obj: MsgEditValidatorResponse): Tx.MsgEditValidatorResponse {
        return Tx.MsgEditValidatorResponse.newBuilder().build()
    }

    override fun convert(obj: Tx.MsgEditValidatorResponse): MsgEditValidatorResponse {
        return MsgEditValidatorResponse()
    }

}
