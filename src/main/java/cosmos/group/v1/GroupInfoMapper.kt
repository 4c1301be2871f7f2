/*
 * Converts group info records both ways between the Kotlin GroupInfo model and the protobuf
 * Types.GroupInfo message, field by field. The descriptor and parser let the mapper identify and
 * read the message, and createdAt is handed to TimestampMapper in both directions.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.TimestampMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object GroupInfoMapper : ProtobufTypeMapper<GroupInfo, Types.GroupInfo> {

    override val descriptor: Descriptors.Descriptor = Types.GroupInfo.getDescriptor()
    override val parser: Parser<Types.GroupInfo> = Types.GroupInfo.parser()

    /**
     * Arguments are positional, so their order must match the GroupInfo constructor: id, admin,
     * metadata, version, totalWeight, createdAt.
     */
    override fun convert(obj: Types.GroupInfo): GroupInfo {
        return GroupInfo(
            obj.id.asKotlinType,
            obj.admin,
            obj.metadata,
            obj.version.asKotlinType,
            obj.totalWeight,
            TimestampMapper.convert(obj.createdAt),
        )
    }

    override fun convert(obj: GroupInfo): Types.GroupInfo {
        return Types.GroupInfo.newBuilder()
            .also {
                it.id = obj.id.asJavaType
                it.admin = obj.admin
                it.metadata = obj.metadata
                it.version = obj.version.asJavaType
                it.totalWeight = obj.totalWeight
                // Both convert overloads copy the same six fields, so a field added to only one of
                // them is lost on a round trip.
                it.createdAt = TimestampMapper.convert(obj.createdAt)
            }
            .build()
    }
}
