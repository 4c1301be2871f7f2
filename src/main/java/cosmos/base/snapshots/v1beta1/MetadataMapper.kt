/*
 * Converts between the Kotlin Metadata and the protobuf-generated SnapshotOuterClass.Metadata. It
 * supplies the descriptor and parser that the ProtobufTypeMapper base needs.
 */
package cosmos.base.snapshots.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MetadataMapper : ProtobufTypeMapper<Metadata, SnapshotOuterClass.Metadata> {

    override val descriptor: Descriptors.Descriptor = SnapshotOuterClass.Metadata.getDescriptor()
    override val parser: Parser<SnapshotOuterClass.Metadata> = SnapshotOuterClass.Metadata.parser()

    override fun convert(obj: SnapshotOuterClass.Metadata): Metadata {
        return Metadata(
            obj.chunkHashesList.map { it.toByteArray() },
        )
    }

    override fun convert(obj: Metadata): SnapshotOuterClass.Metadata {
        return SnapshotOuterClass.Metadata.newBuilder().apply {
            // ByteString.copyFrom copies each array, so later changes to the Kotlin arrays do not
            // reach the built message.
            addAllChunkHashes(obj.chunkHashes.map { ByteString.copyFrom(it) })
        }.build()
    }
}
