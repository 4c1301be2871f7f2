/*
 * Converts a delegator's starting info between its Kotlin value and the generated protobuf
 * message, in both directions. The two convert overloads mirror each other. Period and height pass
 * through asJavaType or asKotlinType. Stake is assigned directly.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object DelegatorStartingInfoMapper : ProtobufTypeMapper<DelegatorStartingInfo, Distribution.DelegatorStartingInfo> {

    override val descriptor: Descriptors.Descriptor = Distribution.DelegatorStartingInfo.getDescriptor()
    override val parser: Parser<Distribution.DelegatorStartingInfo> = Distribution.DelegatorStartingInfo.parser()

    override fun convert(obj: DelegatorStartingInfo): Distribution.DelegatorStartingInfo {

        return Distribution.DelegatorStartingInfo.newBuilder()
            .apply {
                // Period and height need the asJavaType conversion to match the builder's field
                // types, while stake needs none.
                previousPeriod = obj.previousPeriod.asJavaType
                stake = obj.stake
                height = obj.height.asJavaType

            }
            .build()
    }

    override fun convert(obj: Distribution.DelegatorStartingInfo): DelegatorStartingInfo {

        return DelegatorStartingInfo(
            previousPeriod = obj.previousPeriod.asKotlinType,
            stake = obj.stake,
            height = obj.height.asKotlinType
        )
    }
}
