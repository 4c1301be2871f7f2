/*
 * Maps Vote to and from the protobuf Types.Vote, one field at a time. The proposal ID goes through
 * asJavaType and asKotlinType, the option is matched by its wire number, and submitTime goes
 * through TimestampMapper. Both convert overloads must list the same fields so that a round trip
 * keeps every value.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object VoteMapper : ProtobufTypeMapper<Vote, Types.Vote> {
    override val descriptor: Descriptors.Descriptor = Types.Vote.getDescriptor()

    override val parser: Parser<Types.Vote> = Types.Vote.parser()

    override fun convert(obj: Vote): Types.Vote {
        val builder = Types.Vote.newBuilder().apply {
            // Java protobuf holds uint64 as a signed long, so the ULong is converted here and
            // turned back with asKotlinType when reading.
            setProposalId(obj.proposalId.asJavaType)
            setVoter(obj.voter)
            // Options are matched by their numeric value, not their name, so the Kotlin and
            // protobuf enums must use the same numbering.
            setOption(Types.VoteOption.forNumber(obj.option.number))
            setMetadata(obj.metadata)
            setSubmitTime(TimestampMapper.convert(obj.submitTime))
        }
        return builder.build()
    }

    override fun convert(obj: Types.Vote): Vote {
        return Vote(
            obj.proposalId.asKotlinType,
            obj.voter,
            VoteOption.forNumber(obj.option.number),
            obj.metadata,
            TimestampMapper.convert(obj.submitTime),
        )
    }
}
