/*
 * Converts ResponseLoadSnapshotChunk to and from its protobuf message, whose only field is the
 * chunk bytes.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ResponseLoadSnapshotChunkMapper : ProtobufTypeMapper<ResponseLoadSnapshotChunk, Types.ResponseLoadSnapshotChunk> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseLoadSnapshotChunk.getDescriptor()
    override val parser: Parser<Types.ResponseLoadSnapshotChunk> = Types.ResponseLoadSnapshotChunk.parser()

    override fun convert(obj: Types.ResponseLoadSnapshotChunk): ResponseLoadSnapshotChunk {
        // toByteArray returns a new array, so the Kotlin object does not share storage with the
        // protobuf ByteString.
        return ResponseLoadSnapshotChunk(obj.chunk.toByteArray())
    }

    override fun convert(obj: ResponseLoadSnapshotChunk): Types.ResponseLoadSnapshotChunk {
        return Types.ResponseLoadSnapshotChunk.newBuilder()
                .setChunk(ByteString.copyFrom(obj.chunk))
                .build()
    }

}
