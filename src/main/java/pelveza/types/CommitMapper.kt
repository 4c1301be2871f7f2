/*
 * Maps Commit to and from the Types.Commit protobuf message, handing the block ID to BlockIDMapper
 * and each signature to CommitSigMapper.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object CommitMapper: ProtobufTypeMapper<Commit, Types.Commit> {

    override val descriptor: Descriptors.Descriptor = Types.Commit.getDescriptor()

    override val parser: Parser<Types.Commit> = Types.Commit.parser()

    override fun convert(obj: Types.Commit): Commit = obj.run {
        Commit(
            height = height,
            round = round,
            blockId = BlockIDMapper.convert(blockId),
            signatures = signaturesList.map { CommitSigMapper.convert(it) },
        )
    }

    override fun convert(obj: Commit): Types.Commit = Types.Commit.newBuilder().apply {
        height = obj.height
        round = obj.round
        blockId = BlockIDMapper.convert(obj.blockId)

        // Signatures are added in the Commit's list order, and an empty list simply adds no
        // entries.
        addAllSignatures(obj.signatures.map { CommitSigMapper.convert(it) })
    }.build()

}
