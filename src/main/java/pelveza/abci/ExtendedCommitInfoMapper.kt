/*
 * Converts ExtendedCommitInfo to and from the protobuf message Types.ExtendedCommitInfo. The round
 * is copied directly, and each vote is mapped through ExtendedVoteInfoMapper in list order. The
 * ExtendedCommitInfo serializer calls this object's serialize and deserialize for protobuf mapper
 * codecs.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ExtendedCommitInfoMapper : ProtobufTypeMapper<ExtendedCommitInfo, Types.ExtendedCommitInfo> {

    override val descriptor: Descriptors.Descriptor = Types.ExtendedCommitInfo.getDescriptor()
    override val parser: Parser<Types.ExtendedCommitInfo> = Types.ExtendedCommitInfo.parser()

    override fun convert(obj: Types.ExtendedCommitInfo): ExtendedCommitInfo = ExtendedCommitInfo(
        round = obj.round,
        votes = obj.votesList.map { ExtendedVoteInfoMapper.convert(it) },
    )

    override fun convert(obj: ExtendedCommitInfo): Types.ExtendedCommitInfo = Types.ExtendedCommitInfo.newBuilder().apply {
        round = obj.round
        addAllVotes(obj.votes.map { ExtendedVoteInfoMapper.convert(it) })
    }.build()

}
