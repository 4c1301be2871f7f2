/*
 * Converts light-client attack evidence between its Kotlin model and the generated protobuf
 * message, in both directions. The conflicting block, the validators and the timestamp go through
 * LightBlockMapper, ValidatorMapper and TimestampMapper. The two numeric fields are copied
 * unchanged, so both directions handle the same five fields.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object LightClientAttackEvidenceMapper: ProtobufTypeMapper<LightClientAttackEvidence, EvidenceOuterClass.LightClientAttackEvidence> {
    override val descriptor: Descriptors.Descriptor = EvidenceOuterClass.LightClientAttackEvidence.getDescriptor()
    override val parser: Parser<EvidenceOuterClass.LightClientAttackEvidence> = EvidenceOuterClass.LightClientAttackEvidence.parser()

    /**
     * Each entry of byzantineValidatorsList is converted in its original order, and an empty
     * repeated field gives an empty list.
     */
    override fun convert(obj: EvidenceOuterClass.LightClientAttackEvidence): LightClientAttackEvidence {
        return LightClientAttackEvidence(
            conflictingBlock = LightBlockMapper.convert(obj.conflictingBlock),
            commonHeight = obj.commonHeight,
            byzantineValidators = obj.byzantineValidatorsList.map { ValidatorMapper.convert(it) },
            totalVotingPower = obj.totalVotingPower,
            timestamp = TimestampMapper.convert(obj.timestamp),
        )
    }

    override fun convert(obj: LightClientAttackEvidence): EvidenceOuterClass.LightClientAttackEvidence {
        return EvidenceOuterClass.LightClientAttackEvidence.newBuilder().apply {
            conflictingBlock = LightBlockMapper.convert(obj.conflictingBlock)
            commonHeight = obj.commonHeight
            // The generated builder has no plain setter for a repeated field, so the converted
            // validators are appended with addAll in list order.
            addAllByzantineValidators(obj.byzantineValidators.map { ValidatorMapper.convert(it) })
            totalVotingPower = obj.totalVotingPower
            timestamp = TimestampMapper.convert(obj.timestamp)
        }.build()
    }
}
