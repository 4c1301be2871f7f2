/*
 * Converts between the Kotlin MsgSoftwareUpgrade and the generated Tx.MsgSoftwareUpgrade in both
 * directions. The authority is copied as is, and the nested plan is handed to PlanMapper each way.
 */
package cosmos.upgrade.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgSoftwareUpgradeMapper: ProtobufTypeMapper<MsgSoftwareUpgrade, Tx.MsgSoftwareUpgrade> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgSoftwareUpgrade.getDescriptor()
    override val parser: Parser<Tx.MsgSoftwareUpgrade> = Tx.MsgSoftwareUpgrade.parser()

    /**
     * The plan goes through PlanMapper so that its timestamp and Any payload are converted as
     * well.
     */
    override fun convert(obj: Tx.MsgSoftwareUpgrade): MsgSoftwareUpgrade = MsgSoftwareUpgrade(
        authority = obj.authority,
        plan = PlanMapper.convert(obj.plan)
    )

    override fun convert(obj: MsgSoftwareUpgrade): Tx.MsgSoftwareUpgrade
            = Tx.MsgSoftwareUpgrade.newBuilder()
        .setAuthority(obj.authority)
        .setPlan(PlanMapper.convert(obj.plan))
        .build()

}
