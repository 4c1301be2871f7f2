/*
 * Converts a deposit message between the protobuf Tx.MsgDeposit and the Kotlin MsgDeposit.
 * MsgDeposit's serializer relies on it for protobuf mapper formats.
 */
package cosmos.gov.v1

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
     * asKotlinType turns proposalId into the ULong the data class needs. Coins are mapped one by
     * one in order, and an empty list gives an empty amount.
     */
    override fun convert(obj: Tx.MsgDeposit) = MsgDeposit(
        proposalId = obj.proposalId.asKotlinType,
        depositor = obj.depositor,
        amount = obj.amountList.map { CoinMapper.convert(it) }
    )

    override fun convert(obj: MsgDeposit) = Tx.MsgDeposit.newBuilder()
        .setProposalId(obj.proposalId.asJavaType)
        .setDepositor(obj.depositor)
        .addAllAmount(obj.amount.map { CoinMapper.convert(it) })
        .build()

}
