/*
 * Converts VotingParams to and from the protobuf message Gov.VotingParams and supplies the
 * descriptor and parser for that message.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object VotingParamsMapper : ProtobufTypeMapper<VotingParams, Gov.VotingParams> {

	override val descriptor: Descriptors.Descriptor = Gov.VotingParams.getDescriptor()

	override val parser: Parser<Gov.VotingParams> = Gov.VotingParams.parser()

	/**
	 * The duration is the only field, and DurationMapper translates it both ways, so keep the two
	 * convert methods in step.
	 */
	override fun convert(obj: Gov.VotingParams) = VotingParams(
		votingPeriod = DurationMapper.convert(obj.votingPeriod)
	)

	override fun convert(obj: VotingParams) = Gov.VotingParams.newBuilder().apply {
		votingPeriod = DurationMapper.convert(obj.votingPeriod)
	}.build()

}
