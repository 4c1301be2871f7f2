/*
 * Converts WeightedVoteOption to and from Gov.WeightedVoteOption, passing the weight string
 * through unchanged.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object WeightedVoteOptionMapper : ProtobufTypeMapper<WeightedVoteOption, Gov.WeightedVoteOption> {

	override val descriptor: Descriptors.Descriptor = Gov.WeightedVoteOption.getDescriptor()

	override val parser: Parser<Gov.WeightedVoteOption> = Gov.WeightedVoteOption.parser()

	/**
	 * The option moves between the two enum types by its number, so both enums must give each
	 * option the same number.
	 */
	override fun convert(obj: Gov.WeightedVoteOption) = WeightedVoteOption(
		option = VoteOption.forNumber(obj.option.number),
		weight = obj.weight
	)

	override fun convert(obj: WeightedVoteOption) = Gov.WeightedVoteOption.newBuilder().apply {
		// The same numeric mapping applies in reverse here.
		option = Gov.VoteOption.forNumber(obj.option.number)
		weight = obj.weight
	}.build()

}
