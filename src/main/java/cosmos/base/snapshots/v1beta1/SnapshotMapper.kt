/*
 * Converts snapshot records between the Kotlin Snapshot data class and its generated protobuf
 * message, in both directions. Numeric fields pass through asKotlinType or asJavaType, the hash
 * bytes are copied, and the nested metadata goes to MetadataMapper. Any field added to either type
 * must be mirrored in both convert overloads.
 */
package cosmos.base.snapshots.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SnapshotMapper :
    ProtobufTypeMapper<Snapshot, SnapshotOuterClass.Snapshot> {

    override val descriptor: Descriptors.Descriptor = SnapshotOuterClass.Snapshot.getDescriptor()

    override val parser: Parser<SnapshotOuterClass.Snapshot> = SnapshotOuterClass.Snapshot.parser()

    override fun convert(obj: SnapshotOuterClass.Snapshot): Snapshot = Snapshot(
        height = obj.height.asKotlinType,
        format = obj.format.asKotlinType,
        chunks = obj.chunks.asKotlinType,
        hash = obj.hash.toByteArray(),
        metadata = obj.metadata.let { MetadataMapper.convert(it) },
    )

    override fun convert(obj: Snapshot): SnapshotOuterClass.Snapshot = SnapshotOuterClass.Snapshot.newBuilder()
        .apply {
            setHeight(obj.height.asJavaType)
            setFormat(obj.format.asJavaType)
            setChunks(obj.chunks.asJavaType)
            // copyFrom copies the array, so later changes to obj.hash do not reach the built
            // message.
            setHash(ByteString.copyFrom(obj.hash))
            setMetadata(obj.metadata.let { MetadataMapper.convert(it) })
        }
        .build()

}
