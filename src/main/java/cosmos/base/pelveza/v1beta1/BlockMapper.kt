/*
 * Converts blocks both ways between the Kotlin Block class and the protobuf Types.Block message.
 * Each of the four parts goes to its own mapper: HeaderMapper from this package, and the other
 * three from pelveza.types.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.types.CommitMapper
import pelveza.types.DataMapper
import pelveza.types.EvidenceListMapper

object BlockMapper : ProtobufTypeMapper<Block, Types.Block> {

    override val descriptor: Descriptors.Descriptor
        get() = Types.Block.getDescriptor()

    override val parser: Parser<Types.Block> = Types.Block.parser()

    override fun convert(obj: Types.Block): Block = Block(
        header = HeaderMapper.convert(obj.header),
        data = DataMapper.convert(obj.data),
        evidence = EvidenceListMapper.convert(obj.evidence),
        lastCommit = CommitMapper.convert(obj.lastCommit)
    )

    /**
     * Each assignment is a protobuf builder setter, run inside apply before build() produces the
     * message.
     */
    override fun convert(obj: Block): Types.Block = Types.Block.newBuilder().apply {
        header = HeaderMapper.convert(obj.header)
        data = DataMapper.convert(obj.data)
        evidence = EvidenceListMapper.convert(obj.evidence)
        lastCommit = CommitMapper.convert(obj.lastCommit)
    }.build()

}
