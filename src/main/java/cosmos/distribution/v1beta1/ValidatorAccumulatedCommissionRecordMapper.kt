/*
 * Converts ValidatorAccumulatedCommissionRecord to and from the protobuf
 * Genesis.ValidatorAccumulatedCommissionRecord. The address string is copied as is. The nested
 * commission is delegated to ValidatorAccumulatedCommissionMapper, which in turn maps each
 * DecCoin.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValidatorAccumulatedCommissionRecordMapper : ProtobufTypeMapper<ValidatorAccumulatedCommissionRecord, Genesis.ValidatorAccumulatedCommissionRecord> {

    override val descriptor: Descriptors.Descriptor = Genesis.ValidatorAccumulatedCommissionRecord.getDescriptor()

    override val parser: Parser<Genesis.ValidatorAccumulatedCommissionRecord> = Genesis.ValidatorAccumulatedCommissionRecord.parser()

    override fun convert(obj: ValidatorAccumulatedCommissionRecord): Genesis.ValidatorAccumulatedCommissionRecord {
        val sourceValidatorAddress: String = obj.validatorAddress
        val sourceAccumulated: ValidatorAccumulatedCommission = obj.accumulated

        return Genesis.ValidatorAccumulatedCommissionRecord.newBuilder().apply {
            this.validatorAddress = sourceValidatorAddress
            // The builder takes the protobuf Distribution type, so the Kotlin object must be
            // converted first.
            this.accumulated = ValidatorAccumulatedCommissionMapper.convert(sourceAccumulated)
        }.build()
    }

    override fun convert(obj: Genesis.ValidatorAccumulatedCommissionRecord): ValidatorAccumulatedCommissionRecord {
        val sourceValidatorAddress: String = obj.validatorAddress
        // If the message lacks this field, the protobuf getter returns the default instance rather
        // than null. The record then holds an empty commission list.
        val sourceAccumulated: Distribution.ValidatorAccumulatedCommission = obj.accumulated

        return ValidatorAccumulatedCommissionRecord(sourceValidatorAddress, ValidatorAccumulatedCommissionMapper.convert(sourceAccumulated))
    }

}
