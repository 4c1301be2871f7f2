/*
 * Converts ResponseApplySnapshotChunk between the Kotlin data class and the generated protobuf
 * Java message, in both directions. The descriptor and parser expose the Java message's schema and
 * parsing to ProtobufTypeMapper, and the two convert methods mirror each other field by field.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ResponseApplySnapshotChunkMapper :
    ProtobufTypeMapper<ResponseApplySnapshotChunk, Types.ResponseApplySnapshotChunk> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseApplySnapshotChunk.getDescriptor()

    override val parser: Parser<Types.ResponseApplySnapshotChunk> = Types.ResponseApplySnapshotChunk.parser()

    /**
     * The result is matched across the two enum types by wire number, not by name, so both enums
     * must keep the same numbering.
     */
    override fun convert(obj: Types.ResponseApplySnapshotChunk): ResponseApplySnapshotChunk = ResponseApplySnapshotChunk(
        result = ResponseApplySnapshotChunk.Result.forNumber(obj.result.number),
        refetchChunks = obj.refetchChunksList.map { it.asKotlinType },
        rejectSenders = obj.rejectSendersList.map { it },
    )

    override fun convert(obj: ResponseApplySnapshotChunk): Types.ResponseApplySnapshotChunk =
        Types.ResponseApplySnapshotChunk.newBuilder().apply {
            result = Types.ResponseApplySnapshotChunk.Result.forNumber(obj.result.number)
            // Chunk values pass through asJavaType here and asKotlinType in the other convert, so
            // a round trip gives back the same list.
            addAllRefetchChunks(obj.refetchChunks.map { it.asJavaType })
            addAllRejectSenders(obj.rejectSenders.map { it })
        }.build()
}
