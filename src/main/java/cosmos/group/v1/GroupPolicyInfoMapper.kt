/*
 * Converts group policy records both ways between the Kotlin GroupPolicyInfo class and the
 * protobuf Types.GroupPolicyInfo message, and exposes that message's descriptor and parser for the
 * ProtobufTypeMapper contract. String fields copy as they are. groupId and version pass through
 * asKotlinType or asJavaType, and the nested decisionPolicy and createdAt messages are handed to
 * the Any and Timestamp mappers.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object GroupPolicyInfoMapper : ProtobufTypeMapper<GroupPolicyInfo, Types.GroupPolicyInfo> {
  public override val descriptor: Descriptors.Descriptor =
      Types.GroupPolicyInfo.getDescriptor()

  public override val parser: Parser<Types.GroupPolicyInfo> = Types.GroupPolicyInfo.parser()

  /**
   * An unset nested message in a protobuf object reads back as its default instance, so
   * decisionPolicy and createdAt always reach their mappers non-null.
   */
  public override fun convert(obj: Types.GroupPolicyInfo): GroupPolicyInfo = GroupPolicyInfo(
    address = obj.address,
    groupId = obj.groupId.asKotlinType,
    admin = obj.admin,
    metadata = obj.metadata,
    version = obj.version.asKotlinType,
    decisionPolicy = google.protobuf.AnyMapper.convert(obj.decisionPolicy),
    createdAt = google.protobuf.TimestampMapper.convert(obj.createdAt),
  )

  public override fun convert(obj: GroupPolicyInfo): Types.GroupPolicyInfo =
      Types.GroupPolicyInfo.newBuilder().apply {
    setAddress(obj.address)
    setGroupId(obj.groupId.asJavaType)
    setAdmin(obj.admin)
    setMetadata(obj.metadata)
    setVersion(obj.version.asJavaType)
    setDecisionPolicy(google.protobuf.AnyMapper.convert(obj.decisionPolicy))
    setCreatedAt(google.protobuf.TimestampMapper.convert(obj.createdAt))
  }.build()
}
