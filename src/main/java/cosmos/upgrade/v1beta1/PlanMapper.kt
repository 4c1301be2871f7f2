/*
 * Converts Plan to and from the generated Upgrade.Plan. Name, height and info are copied directly,
 * time goes through TimestampMapper and upgradedClientState through AnyMapper, and each direction
 * uses the same mappers.
 */
package cosmos.upgrade.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper
import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PlanMapper: ProtobufTypeMapper<Plan, Upgrade.Plan> {

    override val descriptor: Descriptors.Descriptor = Upgrade.Plan.getDescriptor()
    override val parser: Parser<Upgrade.Plan> = Upgrade.Plan.parser()

    override fun convert(obj: Upgrade.Plan): Plan = Plan(
        name = obj.name,
        time = TimestampMapper.convert(obj.time),
        height = obj.height,
        info = obj.info,
        upgradedClientState = AnyMapper.convert(obj.upgradedClientState)
    )

    /**
     * The builder setters for the message fields take generated types, so the Kotlin Timestamp and
     * Any must be converted first.
     */
    override fun convert(obj: Plan): Upgrade.Plan
        = Upgrade.Plan.newBuilder()
            .setName(obj.name)
            .setTime(TimestampMapper.convert(obj.time))
            .setHeight(obj.height)
            .setInfo(obj.info)
            .setUpgradedClientState(AnyMapper.convert(obj.upgradedClientState))
            .build()

}
