/*
 * Converts between the Kotlin ValidatorOutstandingRewardsRecord and the genesis protobuf message
 * Genesis.ValidatorOutstandingRewardsRecord. That message pairs a validator address string with
 * that validator's outstanding reward coins. The descriptor and parser let the mapper base handle
 * the message. Both convert methods copy the address unchanged and map each coin through
 * DecCoinMapper in order.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.DecCoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object ValidatorOutstandingRewardsRecordMapper : ProtobufTypeMapper<ValidatorOutstandingRewardsRecord, Genesis.ValidatorOutstandingRewardsRecord> {

    override val descriptor: Descriptors.Descriptor = Genesis.ValidatorOutstandingRewardsRecord.getDescriptor()

    override val parser: Parser<Genesis.ValidatorOutstandingRewardsRecord> = Genesis.ValidatorOutstandingRewardsRecord.parser()

    override fun convert(obj: Genesis.ValidatorOutstandingRewardsRecord): ValidatorOutstandingRewardsRecord {
        return ValidatorOutstandingRewardsRecord(
            validatorAddress = obj.validatorAddress,
            outstandingRewards = obj.outstandingRewardsList.map { DecCoinMapper.convert(it) }
        )
    }

    /**
     * Each call starts from a new builder, and addAllOutstandingRewards appends the converted
     * coins in their original list order.
     */
    override fun convert(obj: ValidatorOutstandingRewardsRecord): Genesis.ValidatorOutstandingRewardsRecord {
        return Genesis.ValidatorOutstandingRewardsRecord.newBuilder()
            .setValidatorAddress(obj.validatorAddress)
            .addAllOutstandingRewards(obj.outstandingRewards.map { DecCoinMapper.convert(it) })
            .build()
    }

}
