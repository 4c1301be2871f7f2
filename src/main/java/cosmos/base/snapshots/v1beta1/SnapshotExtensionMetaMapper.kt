/*
 * Converts snapshot extension metadata between the protobuf-generated message and the Kotlin data
 * class, in both directions. The descriptor and parser expose the message schema and parsing to
 * the mapper library; the two convert overloads copy the name directly and translate the format
 * field.
 */
package cosmos.base.snapshots.v1beta1

import com.google.protobuf.Descriptors
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SnapshotExtensionMetaMapper: ProtobufTypeMapper<SnapshotExtensionMeta, SnapshotOuterClass.SnapshotExtensionMeta> {

    override val descriptor: Descriptors.Descriptor = SnapshotOuterClass.SnapshotExtensionMeta.getDescriptor()
    override val parser: com.google.protobuf.Parser<SnapshotOuterClass.SnapshotExtensionMeta> = SnapshotOuterClass.SnapshotExtensionMeta.parser()
    /**
     * Builds the Kotlin value from a parsed message; format goes through the library's
     * asKotlinType extension to reach the Kotlin field type.
     */
    override fun convert(obj: SnapshotOuterClass.SnapshotExtensionMeta): SnapshotExtensionMeta {
        return SnapshotExtensionMeta(
            name = obj.name,
            format = obj.format.asKotlinType
        )
    }

    /**
     * Inverse of the convert above; format is turned back with asJavaType before being set on the
     * builder.
     */
    override fun convert(obj: SnapshotExtensionMeta): SnapshotOuterClass.SnapshotExtensionMeta {
        return SnapshotOuterClass.SnapshotExtensionMeta.newBuilder().apply {
            name = obj.name
            format = obj.format.asJavaType
        }.build()
    }
}
