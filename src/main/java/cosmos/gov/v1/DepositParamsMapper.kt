/*
 * Converts deposit parameters both ways between the Kotlin DepositParams model and the
 * Gov.DepositParams protobuf message, handing each coin to CoinMapper and the period to
 * DurationMapper.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import google.protobuf.DurationMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DepositParamsMapper : ProtobufTypeMapper<DepositParams, Gov.DepositParams> {

    override val descriptor: Descriptors.Descriptor = Gov.DepositParams.getDescriptor()

    override val parser: Parser<Gov.DepositParams> = Gov.DepositParams.parser()

    override fun convert(obj: Gov.DepositParams): DepositParams {
        return DepositParams(
            minDeposit = obj.minDepositList.map { CoinMapper.convert(it) },
            maxDepositPeriod = DurationMapper.convert(obj.maxDepositPeriod)
        )
    }

    override fun convert(obj: DepositParams): Gov.DepositParams {
        return Gov.DepositParams.newBuilder().also {
            // Coins are added in list order, so an empty minDeposit leaves the repeated field
            // empty.
            it.addAllMinDeposit(obj.minDeposit.map { CoinMapper.convert(it) })
            // Assigning through the builder sets the maxDepositPeriod message field.
            it.maxDepositPeriod = DurationMapper.convert(obj.maxDepositPeriod)
        }.build()
    }

}
