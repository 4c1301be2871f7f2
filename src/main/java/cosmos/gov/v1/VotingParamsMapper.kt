/*
 * Converts VotingParams to and from the protobuf-java Gov.VotingParams message, using
 * DurationMapper for the duration field in both directions. The descriptor and parser tie this
 * mapper to that message type.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object VotingParamsMapper : ProtobufTypeMapper<VotingParams, Gov.VotingParams> {

    override val descriptor: Descriptors.Descriptor = Gov.VotingParams.getDescriptor()
    override val parser: Parser<Gov.VotingParams> = Gov.VotingParams.parser()

    override fun convert(obj: Gov.VotingParams): VotingParams = VotingParams(
        votingPeriod = DurationMapper.convert(obj.votingPeriod),
    )

    override fun convert(obj: VotingParams): Gov.VotingParams = Gov.VotingParams.newBuilder().apply {
        setVotingPeriod(DurationMapper.convert(obj.votingPeriod))
    }.build()

}
