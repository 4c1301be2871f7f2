/*
 * Converts IAVL snapshot items between the protobuf message and the Kotlin data class. key and
 * value are copied between ByteString and ByteArray; version and height pass through unchanged as
 * Long and Int. The descriptor and parser let the mapper library parse and describe the message.
 */
package cosmos.base.snapshots.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SnapshotIAVLItemMapper: ProtobufTypeMapper<SnapshotIAVLItem, SnapshotOuterClass.SnapshotIAVLItem> {

    override val descriptor: Descriptors.Descriptor = SnapshotOuterClass.SnapshotIAVLItem.getDescriptor()
    override val parser: com.google.protobuf.Parser<SnapshotOuterClass.SnapshotIAVLItem> = SnapshotOuterClass.SnapshotIAVLItem.parser()
    /**
     * Both toByteArray calls allocate new arrays, so the returned item owns its key and value
     * bytes.
     */
    override fun convert(obj: SnapshotOuterClass.SnapshotIAVLItem): SnapshotIAVLItem {
        return SnapshotIAVLItem(
            key = obj.key.toByteArray(),
            value = obj.value.toByteArray(),
            version = obj.version,
            height = obj.height
        )
    }

    /**
     * Builds a new message from the Kotlin item; fields are set on the builder and frozen by
     * build().
     */
    override fun convert(obj: SnapshotIAVLItem): SnapshotOuterClass.SnapshotIAVLItem {
        return SnapshotOuterClass.SnapshotIAVLItem.newBuilder().apply {
            // copyFrom snapshots the arrays, so the message is unaffected if the caller later
            // changes obj.key or obj.value.
            key = ByteString.copyFrom(obj.key)
            value = ByteString.copyFrom(obj.value)
            version = obj.version
            height = obj.height
        }.build()
    }
}
