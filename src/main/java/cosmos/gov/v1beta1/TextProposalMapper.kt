/*
 * Converts between the Kotlin TextProposal and the protobuf Gov.TextProposal message field by
 * field, and exposes that message's descriptor and parser to the mapper interface.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TextProposalMapper : ProtobufTypeMapper<TextProposal, Gov.TextProposal> {
	override val descriptor: Descriptors.Descriptor = Gov.TextProposal.getDescriptor()
	override val parser: Parser<Gov.TextProposal> = Gov.TextProposal.parser()

	override fun convert(obj: Gov.TextProposal) = TextProposal(
		obj.title,
		obj.description,
	)

	override fun convert(obj: TextProposal): Gov.TextProposal = Gov.TextProposal.newBuilder().also {
		it.title = obj.title
		it.description = obj.description
	}.build()

}
