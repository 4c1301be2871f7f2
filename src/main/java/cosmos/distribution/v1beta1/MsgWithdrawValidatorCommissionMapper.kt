/*
 * Maps MsgWithdrawValidatorCommission to and from the generated protobuf message by copying its
 * one validatorAddress string. The descriptor and parser come straight from the generated class.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgWithdrawValidatorCommissionMapper :
    ProtobufTypeMapper<MsgWithdrawValidatorCommission, Tx.MsgWithdrawValidatorCommission> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgWithdrawValidatorCommission.getDescriptor()
    override val parser: Parser<Tx.MsgWithdrawValidatorCommission> = Tx.MsgWithdrawValidatorCommission.parser()

    override fun convert(obj: Tx.MsgWithdrawValidatorCommission): MsgWithdrawValidatorCommission {
        return MsgWithdrawValidatorCommission(obj.validatorAddress)
    }

    /**
     * The protobuf builder setter rejects null, which the non-null Kotlin String type already
     * rules out.
     */
    override fun convert(obj: MsgWithdrawValidatorCommission): Tx.MsgWithdrawValidatorCommission {
        return Tx.MsgWithdrawValidatorCommission.newBuilder()
            .setValidatorAddress(obj.validatorAddress)
            .build()
    }
}
