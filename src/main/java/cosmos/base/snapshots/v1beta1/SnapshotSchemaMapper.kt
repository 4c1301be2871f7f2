/*
 * Maps SnapshotSchema to and from its protobuf message by copying each key between ByteArray and
 * ByteString, keeping list order.
 */
package cosmos.base.snapshots.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SnapshotSchemaMapper :
    ProtobufTypeMapper<SnapshotSchema, SnapshotOuterClass.SnapshotSchema> {

    override val descriptor: Descriptors.Descriptor = SnapshotOuterClass.SnapshotSchema.getDescriptor()

    override val parser: Parser<SnapshotOuterClass.SnapshotSchema> = SnapshotOuterClass.SnapshotSchema.parser()

    override fun convert(obj: SnapshotOuterClass.SnapshotSchema): SnapshotSchema = SnapshotSchema(
        keys = obj.keysList.map { it.toByteArray() },
    )

    override fun convert(obj: SnapshotSchema): SnapshotOuterClass.SnapshotSchema = SnapshotOuterClass.SnapshotSchema.newBuilder()
        .apply {
            addAllKeys(obj.keys.map { ByteString.copyFrom(it) })
        }
        .build()

}
