/*
 * Copies the four Params fields one to one between the Kotlin Params and the generated
 * Distribution.Params, with no change of value or type on the way.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ParamsMapper : ProtobufTypeMapper<Params, Distribution.Params> {

    override val descriptor: Descriptors.Descriptor = Distribution.Params.getDescriptor()

    override val parser: Parser<Distribution.Params> = Distribution.Params.parser()

    override fun convert(obj: Distribution.Params): Params = Params(
        communityTax = obj.communityTax,
        baseProposerReward = obj.baseProposerReward,
        bonusProposerReward = obj.bonusProposerReward,
        withdrawAddrEnabled = obj.withdrawAddrEnabled,
    )

    /**
     * Within apply the builder is the receiver, so each bare name on the left sets the builder
     * field while obj supplies the Kotlin value.
     */
    override fun convert(obj: Params): Distribution.Params = Distribution.Params.newBuilder().apply {
        communityTax = obj.communityTax
        baseProposerReward = obj.baseProposerReward
        bonusProposerReward = obj.bonusProposerReward
        withdrawAddrEnabled = obj.withdrawAddrEnabled
    }.build()
}
