/*
 * Converts group members both ways between the Kotlin GroupMember model and the protobuf
 * Types.GroupMember message. The group id passes through the asKotlinType and asJavaType helpers,
 * and the nested member goes to MemberMapper in both directions.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object GroupMemberMapper : ProtobufTypeMapper<GroupMember, Types.GroupMember> {

    override val descriptor: Descriptors.Descriptor = Types.GroupMember.getDescriptor()
    override val parser: Parser<Types.GroupMember> = Types.GroupMember.parser()

    override fun convert(obj: Types.GroupMember): GroupMember {
        return GroupMember(
            obj.groupId.asKotlinType,
            MemberMapper.convert(obj.member),
        )
    }

    /**
     * This must set the same fields that the other convert reads, or a round trip drops data.
     */
    override fun convert(obj: GroupMember): Types.GroupMember {
        return Types.GroupMember.newBuilder()
            .also {
                it.groupId = obj.groupId.asJavaType
                it.member = MemberMapper.convert(obj.member)
            }
            .build()
    }
}
