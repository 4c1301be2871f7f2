/*
 * Converts between the Kotlin Validator and the generated protobuf Validator message in both
 * directions. The public key goes through PublicKeyMapper, and address, voting power and proposer
 * priority are copied field by field.
 */
package pelveza.types

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.crypto.PublicKeyMapper

object ValidatorMapper: ProtobufTypeMapper<Validator, ValidatorOuterClass.Validator> {

    override val descriptor: Descriptors.Descriptor = ValidatorOuterClass.Validator.getDescriptor()

    override val parser: Parser<ValidatorOuterClass.Validator> = ValidatorOuterClass.Validator.parser()

    override fun convert(obj: ValidatorOuterClass.Validator): Validator = Validator(
        obj.address.toByteArray(),
        PublicKeyMapper.convert(obj.pubKey),
        obj.votingPower,
        obj.proposerPriority
    )

    /**
     * The builder's fields are set inside apply and build() comes last. The address byte array is
     * wrapped with ByteString.copyFrom.
     */
    override fun convert(obj: Validator): ValidatorOuterClass.Validator = ValidatorOuterClass.Validator.newBuilder().apply {
        address = ByteString.copyFrom(obj.address)
        pubKey = PublicKeyMapper.convert(obj.pubKey)
        votingPower = obj.votingPower
        proposerPriority = obj.proposerPriority
    }.build()
}
