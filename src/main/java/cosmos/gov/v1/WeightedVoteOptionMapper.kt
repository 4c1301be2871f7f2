/*
 * Converts WeightedVoteOption to and from the protobuf-java Gov.WeightedVoteOption message,
 * copying the weight string unchanged without parsing it.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object WeightedVoteOptionMapper : ProtobufTypeMapper<WeightedVoteOption, Gov.WeightedVoteOption> {

    override val descriptor: Descriptors.Descriptor = Gov.WeightedVoteOption.getDescriptor()
    override val parser: Parser<Gov.WeightedVoteOption> = Gov.WeightedVoteOption.parser()

    /**
     * The option is matched by its numeric value, not by its name, so VoteOption and
     * Gov.VoteOption must keep the same numbering.
     */
    override fun convert(obj: Gov.WeightedVoteOption): WeightedVoteOption = WeightedVoteOption(
        option = VoteOption.forNumber(obj.option.number),
        weight = obj.weight,
    )

    override fun convert(obj: WeightedVoteOption): Gov.WeightedVoteOption = Gov.WeightedVoteOption.newBuilder().apply {
        setOption(Gov.VoteOption.forNumber(obj.option.number))
        setWeight(obj.weight)
    }.build()

}
