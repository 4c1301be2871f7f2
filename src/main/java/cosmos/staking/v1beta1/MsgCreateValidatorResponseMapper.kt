/*
 * Converts between the empty Kotlin MsgCreateValidatorResponse and the protobuf
 * Tx.MsgCreateValidatorResponse. Neither type has fields, so each direction reads nothing from its
 * argument and returns a newly built instance.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgCreateValidatorResponseMapper : ProtobufTypeMapper<MsgCreateValidatorResponse, Tx.MsgCreateValidatorResponse> {
    /**
     * The descriptor and the parser both come from the generated protobuf class, so they describe
     * the same message.
     */
    override val descriptor: Descriptors.Descriptor = Tx.MsgCreateValidatorResponse.getDescriptor()
    override val parser: Parser<Tx.MsgCreateValidatorResponse> = Tx.MsgCreateValidatorResponse.parser()

    override fun convert(obj: Tx.MsgCreateValidatorResponse): MsgCreateValidatorResponse {
        return MsgCreateValidatorResponse()
    }

    override fun convert(obj: MsgCreateValidatorResponse): Tx.MsgCreateValidatorResponse = Tx.MsgCreateValidatorResponse.newBuilder().build()
}
