/*
 * Converts a BeginBlock request in both directions between the Kotlin RequestBeginBlock and the
 * protobuf Types.RequestBeginBlock. The header, the last commit info and each byzantine validator
 * entry go through HeaderMapper, CommitInfoMapper and MisbehaviorMapper, so those mappers decide
 * how the nested values are built.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.HeaderMapper

object RequestBeginBlockMapper : ProtobufTypeMapper<RequestBeginBlock, Types.RequestBeginBlock> {

    override val descriptor: Descriptors.Descriptor = Types.RequestBeginBlock.getDescriptor()
    override val parser: Parser<Types.RequestBeginBlock> = Types.RequestBeginBlock.parser()

    override fun convert(obj: Types.RequestBeginBlock): RequestBeginBlock {
        return RequestBeginBlock(
            hash = obj.hash.toByteArray(),
            header = HeaderMapper.convert(obj.header),
            lastCommitInfo = CommitInfoMapper.convert(obj.lastCommitInfo),
            byzantineValidators = obj.byzantineValidatorsList.map { MisbehaviorMapper.convert(it) },
        )
    }

    override fun convert(obj: RequestBeginBlock): Types.RequestBeginBlock {
        return Types.RequestBeginBlock.newBuilder().apply {
            // ByteString.copyFrom copies the array, so later changes to obj.hash do not reach the
            // built message.
            hash = ByteString.copyFrom(obj.hash)
            header = HeaderMapper.convert(obj.header)
            lastCommitInfo = CommitInfoMapper.convert(obj.lastCommitInfo)
            // Entries are appended in list order, and an empty list leaves the repeated field
            // empty.
            addAllByzantineValidators(obj.byzantineValidators.map { MisbehaviorMapper.convert(it) })
        }.build()
    }

}
