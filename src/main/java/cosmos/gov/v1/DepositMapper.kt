/*
 * Converts between Deposit and the generated Gov.Deposit message. The proposal id goes through an
 * unsigned conversion, and each Coin is delegated to CoinMapper in both directions.
 */
package cosmos.gov.v1

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object DepositMapper: ProtobufTypeMapper<Deposit, Gov.Deposit> {

    override val descriptor = Gov.Deposit.getDescriptor()
    override val parser = Gov.Deposit.parser()

    override fun convert(obj: Gov.Deposit): Deposit = Deposit(
        proposalId = obj.proposalId.asKotlinType,
        depositor = obj.depositor,
        amount = obj.amountList.map { CoinMapper.convert(it) },
    )

    override fun convert(obj: Deposit): Gov.Deposit = Gov.Deposit.newBuilder()
        .setProposalId(obj.proposalId.asJavaType)
        .setDepositor(obj.depositor)
        .addAllAmount(obj.amount.map { CoinMapper.convert(it) })
        .build()
}
