/*
 * Converts DepositParams to and from Gov.DepositParams. The minimum deposit coins go through
 * CoinMapper one by one, and the maximum deposit period goes through DurationMapper.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import google.protobuf.DurationMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object DepositParamsMapper : ProtobufTypeMapper<DepositParams, Gov.DepositParams> {

  override val descriptor: Descriptors.Descriptor = Gov.DepositParams.getDescriptor()

  override val parser: Parser<Gov.DepositParams> = Gov.DepositParams.parser()

  override fun convert(obj: Gov.DepositParams): DepositParams = DepositParams(
    obj.minDepositList.map { CoinMapper.convert(it) },
    obj.maxDepositPeriod.let { DurationMapper.convert(it) },
  )

  override fun convert(obj: DepositParams): Gov.DepositParams = Gov.DepositParams.newBuilder().apply {
    // The minimum deposit coins keep their order, and an empty list leaves the repeated field
    // empty.
    addAllMinDeposit(obj.minDeposit.map { CoinMapper.convert(it) })
    maxDepositPeriod = DurationMapper.convert(obj.maxDepositPeriod)
  }.build()
}
