/*
 * Copies the admin, group policy address and metadata strings field for field between the Kotlin
 * MsgUpdateGroupPolicyMetadata and its protobuf counterpart, in both directions.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object MsgUpdateGroupPolicyMetadataMapper : ProtobufTypeMapper<MsgUpdateGroupPolicyMetadata, Tx.MsgUpdateGroupPolicyMetadata> {
    override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateGroupPolicyMetadata.getDescriptor()
    override val parser: Parser<Tx.MsgUpdateGroupPolicyMetadata> = Tx.MsgUpdateGroupPolicyMetadata.parser()

    override fun convert(obj: Tx.MsgUpdateGroupPolicyMetadata): MsgUpdateGroupPolicyMetadata {
        return MsgUpdateGroupPolicyMetadata(
            admin = obj.admin,
            groupPolicyAddress = obj.groupPolicyAddress,
            metadata = obj.metadata
        )
    }

    /**
     * protobuf-java builder setters throw NullPointerException on null, so all three values must
     * be non-null here. A field added to either type needs a matching line in both convert
     * methods.
     */
    override fun convert(obj: MsgUpdateGroupPolicyMetadata): Tx.MsgUpdateGroupPolicyMetadata {
        return Tx.MsgUpdateGroupPolicyMetadata.newBuilder()
            .setAdmin(obj.admin)
            .setGroupPolicyAddress(obj.groupPolicyAddress)
            .setMetadata(obj.metadata)
            .build()
    }
}
