/*
 * Maps MsgWithdrawDelegatorReward both ways between the Kotlin data class and the protobuf Tx
 * message by copying the delegator and validator address strings field by field. The descriptor
 * and parser supply the schema and byte parsing for Tx.MsgWithdrawDelegatorReward that the
 * ProtobufTypeMapper interface asks for.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgWithdrawDelegatorRewardMapper : ProtobufTypeMapper<MsgWithdrawDelegatorReward, Tx.MsgWithdrawDelegatorReward> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgWithdrawDelegatorReward.getDescriptor()
    override val parser: Parser<Tx.MsgWithdrawDelegatorReward> = Tx.MsgWithdrawDelegatorReward.parser()

    override fun convert(obj: Tx.MsgWithdrawDelegatorReward): MsgWithdrawDelegatorReward {
        // Both addresses are copied as they are, with no check or reformatting.
        return MsgWithdrawDelegatorReward(
            delegatorAddress = obj.delegatorAddress,
            validatorAddress = obj.validatorAddress
        )
    }

    override fun convert(obj: MsgWithdrawDelegatorReward): Tx.MsgWithdrawDelegatorReward {
        // also runs the assignments on the builder and then returns that same builder, so build()
        // is called on the filled-in builder.
        return Tx.MsgWithdrawDelegatorReward.newBuilder().also {
            it.delegatorAddress = obj.delegatorAddress
            it.validatorAddress = obj.validatorAddress
        }.build()
    }
    
}
