/*
 * Converts staking edit-validator messages both ways between the Kotlin model and the generated
 * protobuf Tx.MsgEditValidator. The validator address, commission rate and minimum self-delegation
 * are copied as they are, while the nested description is passed through DescriptionMapper.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgEditValidatorMapper: ProtobufTypeMapper<MsgEditValidator, Tx.MsgEditValidator> {

    /**
     * The descriptor and parser bind this mapper to the generated Tx.MsgEditValidator type, so
     * that ProtobufTypeMapper can describe and parse its bytes.
     */
    override val descriptor: Descriptors.Descriptor = Tx.MsgEditValidator.getDescriptor()
    override val parser: Parser<Tx.MsgEditValidator> = Tx.MsgEditValidator.parser()

    override fun convert(obj: MsgEditValidator): Tx.MsgEditValidator {
        val builder = Tx.MsgEditValidator.newBuilder()
        // The description is mapped by DescriptionMapper in both directions, so a change to
        // Description's fields belongs there and not here.
        builder.description = DescriptionMapper.convert(obj.description)
        builder.validatorAddress = obj.validatorAddress
        builder.commissionRate = obj.commissionRate
        builder.minSelfDelegation = obj.minSelfDelegation
        return builder.build()
    }

    override fun convert(obj: Tx.MsgEditValidator): MsgEditValidator {
        return MsgEditValidator(
            description = DescriptionMapper.convert(obj.description),
            validatorAddress = obj.validatorAddress,
            commissionRate = obj.commissionRate,
            minSelfDelegation = obj.minSelfDelegation
        )
    }

}
