/*
 * Converts in both directions between the Kotlin Deposit and the generated protobuf Gov.Deposit.
 * Each coin goes through CoinMapper one by one, and descriptor and parser expose the protobuf
 * message type.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object DepositMapper : ProtobufTypeMapper<Deposit, Gov.Deposit> {

  override val descriptor: Descriptors.Descriptor = Gov.Deposit.getDescriptor()

  override val parser: Parser<Gov.Deposit> = Gov.Deposit.parser()

  override fun convert(obj: Gov.Deposit): Deposit = Deposit(
    obj.proposalId.asKotlinType,
    obj.depositor,
    obj.amountList.map { CoinMapper.convert(it) },
  )

  override fun convert(obj: Deposit): Gov.Deposit = Gov.Deposit.newBuilder().apply {
    // The Kotlin field is a ULong, so asJavaType converts it to the builder's type; asKotlinType
    // reverses this.
    proposalId = obj.proposalId.asJavaType
    depositor = obj.depositor
    // Coins keep their order, and an empty list adds none.
    addAllAmount(obj.amount.map { CoinMapper.convert(it) })
  }.build()
}
