/*
 * Maps the cancel-upgrade request between its Kotlin form and Tx.MsgCancelUpgrade by copying the
 * authority string.
 */
package cosmos.upgrade.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgCancelUpgradeMapper : ProtobufTypeMapper<MsgCancelUpgrade, Tx.MsgCancelUpgrade> {

    public override val descriptor: Descriptors.Descriptor = Tx.MsgCancelUpgrade.getDescriptor()
    public override val parser: Parser<Tx.MsgCancelUpgrade> = Tx.MsgCancelUpgrade.parser()
    /**
     * Authority is the only field, so the two convert overloads are exact inverses of each other.
     */
    public override fun convert(obj: MsgCancelUpgrade): Tx.MsgCancelUpgrade =
        Tx.MsgCancelUpgrade.newBuilder().apply {
            this.authority = obj.authority
        }.build()

    public override fun convert(obj: Tx.MsgCancelUpgrade): MsgCancelUpgrade = MsgCancelUpgrade(
        authority = obj.authority,
    )
}
