/*
 * Converts SigningInfo between the Kotlin data class and the protobuf-java Genesis.SigningInfo
 * message. The address is copied directly, and the nested signing info passes through
 * ValidatorSigningInfoMapper.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SigningInfoMapper : ProtobufTypeMapper<SigningInfo, Genesis.SigningInfo> {

    override val descriptor: Descriptors.Descriptor = Genesis.SigningInfo.getDescriptor()
    override val parser: Parser<Genesis.SigningInfo> = Genesis.SigningInfo.parser()

    /**
     * An unset validator_signing_info reads as protobuf's default instance, so this conversion
     * still yields a value.
     */
    override fun convert(obj: Genesis.SigningInfo): SigningInfo {
        return SigningInfo(
            address = obj.address,
            validatorSigningInfo = ValidatorSigningInfoMapper.convert(obj.validatorSigningInfo),
        )
    }

    override fun convert(obj: SigningInfo): Genesis.SigningInfo {
        // Each call starts a fresh builder, so no state carries over between conversions.
        return Genesis.SigningInfo.newBuilder()
            .setAddress(obj.address)
            .setValidatorSigningInfo(ValidatorSigningInfoMapper.convert(obj.validatorSigningInfo))
            .build()
    }

}
