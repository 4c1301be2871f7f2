/*
 * Translates governance deposit messages between the Kotlin MsgDeposit class and the
 * protobuf-generated Tx.MsgDeposit, in both directions. Each coin in the amount list goes through
 * CoinMapper one by one, so order is kept and an empty list maps to an empty repeated field.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object MsgDepositMapper: ProtobufTypeMapper<MsgDeposit, Tx.MsgDeposit> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgDeposit.getDescriptor()
    override val parser: Parser<Tx.MsgDeposit> = Tx.MsgDeposit.parser()

    /**
     * proposalId goes through asKotlinType here and asJavaType in the reverse method, so the two
     * directions stay symmetric.
     */
    override fun convert(obj: Tx.MsgDeposit): MsgDeposit = MsgDeposit(
        proposalId = obj.proposalId.asKotlinType,
        depositor = obj.depositor,
        amount = obj.amountList.map { CoinMapper.convert(it) }
    )

    override fun convert(obj: MsgDeposit): Tx.MsgDeposit = Tx.MsgDeposit.newBuilder()
        .apply {
            proposalId = obj.proposalId.asJavaType
            depositor = obj.depositor
            // The builder is fresh, so after this append the repeated field holds exactly the
            // converted obj.amount entries, in their order.
            addAllAmount(obj.amount.map { CoinMapper.convert(it) })
        }
        .build()

}
