/*
 * Converts the cancel-unbonding response both ways between the Kotlin class and the protobuf-java
 * Tx message; neither direction copies any field.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgCancelUnbondingDelegationResponseMapper :
    ProtobufTypeMapper<MsgCancelUnbondingDelegationResponse, Tx.MsgCancelUnbondingDelegationResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgCancelUnbondingDelegationResponse.getDescriptor()

    override val parser: Parser<Tx.MsgCancelUnbondingDelegationResponse> =
        Tx.MsgCancelUnbondingDelegationResponse.parser()

    /**
     * obj is never read; each call returns a new instance built with no arguments.
     */
    override fun convert(obj: Tx.MsgCancelUnbondingDelegationResponse): MsgCancelUnbondingDelegationResponse =
        MsgCancelUnbondingDelegationResponse()

    /**
     * The builder sets nothing, so the message it builds carries no field values.
     */
    override fun convert(obj: MsgCancelUnbondingDelegationResponse): Tx.MsgCancelUnbondingDelegationResponse =
        Tx.MsgCancelUnbondingDelegationResponse.newBuilder().build()
}
