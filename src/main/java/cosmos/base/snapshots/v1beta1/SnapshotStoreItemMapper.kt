/*
 * Maps SnapshotStoreItem to and from its protobuf message by copying the name string across in
 * each direction, since the item has no other field to carry.
 */
package cosmos.base.snapshots.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SnapshotStoreItemMapper :
    ProtobufTypeMapper<SnapshotStoreItem, SnapshotOuterClass.SnapshotStoreItem> {

    override val descriptor: Descriptors.Descriptor = SnapshotOuterClass.SnapshotStoreItem.getDescriptor()

    override val parser: Parser<SnapshotOuterClass.SnapshotStoreItem> = SnapshotOuterClass.SnapshotStoreItem.parser()

    override fun convert(obj: SnapshotOuterClass.SnapshotStoreItem): SnapshotStoreItem = SnapshotStoreItem(
        name = obj.name,
    )

    override fun convert(obj: SnapshotStoreItem): SnapshotOuterClass.SnapshotStoreItem = SnapshotOuterClass.SnapshotStoreItem.newBuilder()
        .apply {
            // The protobuf builder rejects a null string, which the non-null name type already
            // rules out.
            setName(obj.name)
        }
        .build()

}
