/*
 * Converts in both directions between the Kotlin LastValidatorPower and the protobuf-generated
 * Genesis.LastValidatorPower, copying address and power unchanged. The descriptor and parser give
 * the ProtobufTypeMapper base type the protobuf schema and the byte parser for this message.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object LastValidatorPowerMapper :
    ProtobufTypeMapper<LastValidatorPower, Genesis.LastValidatorPower> {

    override val descriptor: Descriptors.Descriptor =
        Genesis.LastValidatorPower.getDescriptor()
    override val parser: Parser<Genesis.LastValidatorPower> =
        Genesis.LastValidatorPower.parser()

    override fun convert(obj: Genesis.LastValidatorPower): LastValidatorPower {
        return LastValidatorPower(
            address = obj.address,
            power = obj.power
        )
    }

    override fun convert(obj: LastValidatorPower): Genesis.LastValidatorPower {
        return Genesis.LastValidatorPower.newBuilder().apply {
            address = obj.address
            power = obj.power
        }.build()
    }

}
