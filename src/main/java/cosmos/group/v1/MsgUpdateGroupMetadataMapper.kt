/*
 * Converts MsgUpdateGroupMetadata to and from the protobuf Java class Tx.MsgUpdateGroupMetadata in
 * both directions. It also supplies that class's descriptor and parser through the
 * ProtobufTypeMapper contract.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object MsgUpdateGroupMetadataMapper :
    ProtobufTypeMapper<MsgUpdateGroupMetadata, Tx.MsgUpdateGroupMetadata> {
    override val descriptor: Descriptors.Descriptor =
        Tx.MsgUpdateGroupMetadata.getDescriptor()

    override val parser: Parser<Tx.MsgUpdateGroupMetadata> =
        Tx.MsgUpdateGroupMetadata.parser()

    override fun convert(obj: Tx.MsgUpdateGroupMetadata):
        MsgUpdateGroupMetadata = MsgUpdateGroupMetadata(
        admin = obj.admin,
        groupId = obj.groupId.asKotlinType,
        metadata = obj.metadata
    )

    override fun convert(obj: MsgUpdateGroupMetadata):
        Tx.MsgUpdateGroupMetadata =
        Tx.MsgUpdateGroupMetadata.newBuilder().apply {
            admin = obj.admin
            // groupId is a ULong on the Kotlin side, so asJavaType converts it for the builder and
            // asKotlinType converts it back when reading.
            groupId = obj.groupId.asJavaType
            metadata = obj.metadata
        }.build()
}
