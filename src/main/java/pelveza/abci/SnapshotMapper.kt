/*
 * Maps between the Kotlin Snapshot and the generated protobuf Types.Snapshot in both directions.
 * The descriptor and parser describe and read the wire message, and the two convert overloads copy
 * the fields across.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SnapshotMapper: ProtobufTypeMapper<Snapshot, Types.Snapshot> {
    override val descriptor: Descriptors.Descriptor = Types.Snapshot.getDescriptor()
    override val parser: Parser<Types.Snapshot> = Types.Snapshot.parser()

        /**
         * The unsigned Kotlin fields come from asKotlinType. The ByteString fields are copied into
         * new arrays.
         */
        override fun convert(obj: Types.Snapshot): Snapshot = Snapshot(
                obj.height.asKotlinType,
            obj.format.asKotlinType,
            obj.chunks.asKotlinType,
            obj.hash.toByteArray(),
            obj.metadata.toByteArray()
        )

        override fun convert(obj: Snapshot): Types.Snapshot = Types.Snapshot.newBuilder()
            .also {
                it.height = obj.height.asJavaType
                it.format = obj.format.asJavaType
                it.chunks = obj.chunks.asJavaType
                // copyFrom copies the array, so later changes to the Snapshot's array do not
                // affect the built message.
                it.hash = ByteString.copyFrom(obj.hash)
                it.metadata = ByteString.copyFrom(obj.metadata)
            }
            .build()

}
