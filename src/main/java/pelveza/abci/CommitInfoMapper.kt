/*
 * Converts a CommitInfo to and from the generated protobuf Types.CommitInfo message. Each vote is
 * handed to VoteInfoMapper in both directions. The descriptor and parser bind this mapper to that
 * message type.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object CommitInfoMapper: ProtobufTypeMapper<CommitInfo, Types.CommitInfo> {

    override val descriptor: Descriptors.Descriptor = Types.CommitInfo.getDescriptor()
    override val parser: Parser<Types.CommitInfo> = Types.CommitInfo.parser()

    override fun convert(obj: Types.CommitInfo): CommitInfo {
        return CommitInfo(
            obj.round,
            obj.votesList.map { VoteInfoMapper.convert(it) },

        )
    }

    override fun convert(obj: CommitInfo): Types.CommitInfo {
        return Types.CommitInfo.newBuilder().also {

            it.round = obj.round
            // Votes keep their list order, so a round trip gives back the same sequence.
            it.addAllVotes(obj.votes.map { VoteInfoMapper.convert(it) })

        }
        .build()
    }

}
