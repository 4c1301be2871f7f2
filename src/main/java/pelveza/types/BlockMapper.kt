/*
 * Converts Block between the Kotlin data class and BlockOuterClass.Block. In both directions it
 * hands each of the four nested parts (header, data, evidence and last commit) to that part's own
 * mapper.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object BlockMapper : ProtobufTypeMapper<Block, BlockOuterClass.Block> {

    override val descriptor: Descriptors.Descriptor = BlockOuterClass.Block.getDescriptor()

    override val parser: Parser<BlockOuterClass.Block> = BlockOuterClass.Block.parser()

    /**
     * Protobuf-java getters return a default instance for an unset sub-message rather than null,
     * so each nested mapper receives an object.
     */
    override fun convert(obj: BlockOuterClass.Block): Block = Block(
        header = HeaderMapper.convert(obj.header),
        data = DataMapper.convert(obj.data),
        evidence = EvidenceListMapper.convert(obj.evidence),
        lastCommit = CommitMapper.convert(obj.lastCommit),
    )

    override fun convert(obj: Block): BlockOuterClass.Block = BlockOuterClass.Block.newBuilder().apply {
        header = HeaderMapper.convert(obj.header)
        data = DataMapper.convert(obj.data)
        evidence = EvidenceListMapper.convert(obj.evidence)
        lastCommit = CommitMapper.convert(obj.lastCommit)
    }.build()
}
