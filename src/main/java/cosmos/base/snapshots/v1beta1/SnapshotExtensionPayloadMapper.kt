/*
 * Maps the extension payload between the protobuf message and the Kotlin data class. Bytes are
 * copied in both directions, so the Kotlin array and the protobuf ByteString never share storage.
 */
package cosmos.base.snapshots.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SnapshotExtensionPayloadMapper: ProtobufTypeMapper<SnapshotExtensionPayload, SnapshotOuterClass.SnapshotExtensionPayload> {

    override val descriptor: Descriptors.Descriptor = SnapshotOuterClass.SnapshotExtensionPayload.getDescriptor()
    override val parser: com.google.protobuf.Parser<SnapshotOuterClass.SnapshotExtensionPayload> = SnapshotOuterClass.SnapshotExtensionPayload.parser()
    /**
     * ByteString.toByteArray returns a fresh array, so changing the result does not affect the
     * parsed message.
     */
    override fun convert(obj: SnapshotOuterClass.SnapshotExtensionPayload): SnapshotExtensionPayload {
        return SnapshotExtensionPayload(
            payload = obj.payload.toByteArray()
        )
    }

    override fun convert(obj: SnapshotExtensionPayload): SnapshotOuterClass.SnapshotExtensionPayload {
        return SnapshotOuterClass.SnapshotExtensionPayload.newBuilder().apply {
            // copyFrom copies the array, so later writes to obj.payload do not change the built
            // message.
            payload = ByteString.copyFrom(obj.payload)
        }.build()
    }
}
