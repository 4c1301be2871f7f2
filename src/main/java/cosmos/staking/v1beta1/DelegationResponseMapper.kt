/*
 * Converts DelegationResponse between the Kotlin class and the generated protobuf message, handing
 * the nested delegation to DelegationMapper and the balance to CoinMapper. DelegationResponse's
 * custom serializer calls this mapper for protobuf encoding and decoding.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DelegationResponseMapper : ProtobufTypeMapper<DelegationResponse, Staking.DelegationResponse> {

    override val descriptor: Descriptors.Descriptor = Staking.DelegationResponse.getDescriptor()
    override val parser: Parser<Staking.DelegationResponse> = Staking.DelegationResponse.parser()

    /**
     * An unset protobuf message field reads as its default instance rather than null, so this
     * always builds the nested values, even empty ones.
     */
    override fun convert(obj: Staking.DelegationResponse): DelegationResponse {
        return DelegationResponse(
            delegation = DelegationMapper.convert(obj.delegation),
            balance = CoinMapper.convert(obj.balance),
        )
    }

    override fun convert(obj: DelegationResponse): Staking.DelegationResponse {
        return Staking.DelegationResponse.newBuilder().apply {
            delegation = DelegationMapper.convert(obj.delegation)
            balance = CoinMapper.convert(obj.balance)
        }.build()
    }

}
