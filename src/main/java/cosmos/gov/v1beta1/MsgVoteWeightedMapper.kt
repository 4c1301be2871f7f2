/*
 * Translates the weighted-vote message between its protobuf class and the Kotlin class in both
 * directions. It converts the proposal id's type and maps each option through
 * WeightedVoteOptionMapper.
 */
package cosmos.gov.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object MsgVoteWeightedMapper : ProtobufTypeMapper<MsgVoteWeighted,
        Tx.MsgVoteWeighted> {
    public override val descriptor: Descriptors.Descriptor =
        Tx.MsgVoteWeighted.getDescriptor()

    public override val parser: Parser<Tx.MsgVoteWeighted> =
        Tx.MsgVoteWeighted.parser()

    /**
     * Options keep their order, and an empty options list yields an empty list.
     */
    public override fun convert(obj: Tx.MsgVoteWeighted): MsgVoteWeighted =
        MsgVoteWeighted(obj.getProposalId().asKotlinType, obj.getVoter(),
                obj.getOptionsList().map{ WeightedVoteOptionMapper.convert(it)
                })

    public override fun convert(obj: MsgVoteWeighted): Tx.MsgVoteWeighted =
        Tx.MsgVoteWeighted.newBuilder().apply {
            // The proposal id needs the asJavaType conversion, mirroring asKotlinType on the read
            // side.
            setProposalId(obj.proposalId.asJavaType)
            setVoter(obj.voter)
            addAllOptions(obj.options.map {
                    WeightedVoteOptionMapper.convert(it) })
        }.build()
}
