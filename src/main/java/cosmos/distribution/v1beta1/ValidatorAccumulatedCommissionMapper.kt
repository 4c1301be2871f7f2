/*
 * Converts between the Kotlin ValidatorAccumulatedCommission and the protobuf
 * Distribution.ValidatorAccumulatedCommission in both directions. Each coin passes through
 * DecCoinMapper. The descriptor and parser give the ProtobufTypeMapper contract the message's
 * schema and its parsing entry point.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinOuterClass
import cosmos.base.v1beta1.DecCoin
import cosmos.base.v1beta1.DecCoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValidatorAccumulatedCommissionMapper : ProtobufTypeMapper<ValidatorAccumulatedCommission, Distribution.ValidatorAccumulatedCommission> {

    override val descriptor: Descriptors.Descriptor = Distribution.ValidatorAccumulatedCommission.getDescriptor()

    override val parser: Parser<Distribution.ValidatorAccumulatedCommission> = Distribution.ValidatorAccumulatedCommission.parser()

    override fun convert(obj: ValidatorAccumulatedCommission): Distribution.ValidatorAccumulatedCommission {
        val sourceCommission: List<DecCoin> = obj.commission

        return Distribution.ValidatorAccumulatedCommission.newBuilder().apply {
            // List order is kept. An empty list yields a message with no commission entries.
            this.addAllCommission(sourceCommission.map { DecCoinMapper.convert(it) })
        }.build()
    }

    override fun convert(obj: Distribution.ValidatorAccumulatedCommission): ValidatorAccumulatedCommission {
        val sourceCommission: MutableList<CoinOuterClass.DecCoin> = obj.commissionList

        // map copies into a new list, so the returned object does not share the message's list.
        return ValidatorAccumulatedCommission(sourceCommission.map { DecCoinMapper.convert(it) })
    }

}
