/*
 * Converts the Evidence sum type to and from its protobuf message, whose oneof holds either a
 * duplicate-vote record or a light-client-attack record, passing each payload through that case's
 * own mapper.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object EvidenceMapper : ProtobufTypeMapper<Evidence, EvidenceOuterClass.Evidence> {
    override val descriptor: Descriptors.Descriptor = EvidenceOuterClass.Evidence.getDescriptor()
    override val parser: Parser<EvidenceOuterClass.Evidence> = EvidenceOuterClass.Evidence.parser()

	override fun convert(obj: Evidence): EvidenceOuterClass.Evidence {
		val builder = EvidenceOuterClass.Evidence.newBuilder()
		// Only the setter that matches the Kotlin case runs, so exactly one oneof field is set.
		when (val sum = obj.sum) {
			is Evidence.SumOneOf.DuplicateVoteEvidence -> {
				builder.setDuplicateVoteEvidence(
						DuplicateVoteEvidenceMapper.convert(sum.value))
			}
			is Evidence.SumOneOf.LightClientAttackEvidence -> {
				builder.setLightClientAttackEvidence(
						LightClientAttackEvidenceMapper.convert(sum.value))
			}
		}
		
		return builder.build()
	}

	override fun convert(obj: EvidenceOuterClass.Evidence): Evidence {
		// Keyed by the oneof field number of the set case
		val map = mapOf(
						1 to { Evidence.SumOneOf.DuplicateVoteEvidence(DuplicateVoteEvidenceMapper.convert(obj.duplicateVoteEvidence)) },
						2 to { Evidence.SumOneOf.LightClientAttackEvidence(LightClientAttackEvidenceMapper.convert(obj.lightClientAttackEvidence)) })
		
		// Only the lambda for the set case runs, so the other payload is never read. An unset
		// oneof reports number 0, which is not a key, so getValue throws NoSuchElementException.
		return Evidence(map.getValue(obj.sumCase.number).invoke())
	}

}
