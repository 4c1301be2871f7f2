/*
 * Converts between EvidenceList and its generated protobuf message, mapping each entry through
 * EvidenceMapper in both directions and keeping list order.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object EvidenceListMapper : ProtobufTypeMapper<EvidenceList, EvidenceOuterClass.EvidenceList> {
    override val descriptor: Descriptors.Descriptor = EvidenceOuterClass.EvidenceList.getDescriptor()
    override val parser: Parser<EvidenceOuterClass.EvidenceList> = EvidenceOuterClass.EvidenceList.parser()

	override fun convert(obj: EvidenceList): EvidenceOuterClass.EvidenceList {
		val builder = EvidenceOuterClass.EvidenceList.newBuilder()
		// An empty list builds a message with no entries.
		builder.addAllEvidence(obj.evidence.map {
			EvidenceMapper.convert(it)
		})
		
		return builder.build()
	}

	override fun convert(obj: EvidenceOuterClass.EvidenceList): EvidenceList {
		
		return EvidenceList(
			evidence = obj.evidenceList.map {
				EvidenceMapper.convert(it)
			}
		)
	}

}
