/*
 * Converts between Vote and the protobuf Gov.Vote message. The unsigned id passes through
 * asKotlinType and asJavaType, enums are matched by protobuf number, and each weighted option is
 * converted by WeightedVoteOptionMapper.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object VoteMapper : ProtobufTypeMapper<Vote, Gov.Vote> {
	override val descriptor: Descriptors.Descriptor = Gov.Vote.getDescriptor()
	override val parser: Parser<Gov.Vote> = Gov.Vote.parser()

	override fun convert(obj: Gov.Vote) = Vote(
		obj.proposalId.asKotlinType,
		obj.voter,
		VoteOption.forNumber(obj.option.number),
		obj.optionsList.map(WeightedVoteOptionMapper::convert),
	)

	override fun convert(obj: Vote): Gov.Vote = Gov.Vote.newBuilder().also {
		it.proposalId = obj.proposalId.asJavaType
		it.voter = obj.voter
		// Matching by number ties the Kotlin and protobuf enums together only through their
		// numeric values, not their names.
		it.option = Gov.VoteOption.forNumber(obj.option.number)
		it.addAllOptions(obj.options.map(WeightedVoteOptionMapper::convert))
	}.build()

}
