/*
 * Converts a software upgrade proposal between the Kotlin data class and the generated Upgrade
 * message, copying title and description directly and delegating the nested plan to PlanMapper in
 * both directions.
 */
package cosmos.upgrade.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SoftwareUpgradeProposalMapper :
    ProtobufTypeMapper<SoftwareUpgradeProposal, Upgrade.SoftwareUpgradeProposal> {
    override val descriptor = Upgrade.SoftwareUpgradeProposal.getDescriptor()
    override val parser = Upgrade.SoftwareUpgradeProposal.parser()

    override fun convert(obj: Upgrade.SoftwareUpgradeProposal): SoftwareUpgradeProposal {
        return SoftwareUpgradeProposal(
            title = obj.title,
            description = obj.description,
            plan = PlanMapper.convert(obj.plan)
        )
    }

    override fun convert(obj: SoftwareUpgradeProposal): Upgrade.SoftwareUpgradeProposal {
        return Upgrade.SoftwareUpgradeProposal.newBuilder()
            .setTitle(obj.title)
            .setDescription(obj.description)
            .setPlan(PlanMapper.convert(obj.plan))
            .build()
    }
}
