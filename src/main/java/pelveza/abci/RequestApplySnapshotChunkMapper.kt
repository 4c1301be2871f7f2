/*
 * Converts between the RequestApplySnapshotChunk data class and the generated protobuf message
 * Types.RequestApplySnapshotChunk. It exposes the message descriptor and parser so the mapper
 * framework can read and write bytes. The two convert overloads mirror each other field by field.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object RequestApplySnapshotChunkMapper : ProtobufTypeMapper<RequestApplySnapshotChunk, Types.RequestApplySnapshotChunk> {

    override val descriptor: Descriptors.Descriptor = Types.RequestApplySnapshotChunk.getDescriptor()
    override val parser: Parser<Types.RequestApplySnapshotChunk> = Types.RequestApplySnapshotChunk.parser()

    override fun convert(obj: Types.RequestApplySnapshotChunk): RequestApplySnapshotChunk {
        return RequestApplySnapshotChunk(
            index = obj.index.asKotlinType,
            chunk = obj.chunk.toByteArray(),
            sender = obj.sender,
        )
    }

    override fun convert(obj: RequestApplySnapshotChunk): Types.RequestApplySnapshotChunk {
        return Types.RequestApplySnapshotChunk.newBuilder()
            .apply {
                index = obj.index.asJavaType
                // copyFrom copies the array, so later changes to obj.chunk leave the built message
                // unchanged.
                chunk = ByteString.copyFrom(obj.chunk)
                sender = obj.sender
            }
            .build()
    }
}
