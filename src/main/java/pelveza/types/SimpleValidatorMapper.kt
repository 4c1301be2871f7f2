/*
 * Converts between SimpleValidator and the generated ValidatorOuterClass.SimpleValidator message
 * in both directions. The public key goes through PublicKeyMapper and votingPower is copied as is.
 * The descriptor and parser give the ProtobufTypeMapper base the message's schema and parser.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import pelveza.crypto.PublicKeyMapper

public object SimpleValidatorMapper : ProtobufTypeMapper<SimpleValidator, ValidatorOuterClass.SimpleValidator> {
    public override val descriptor: Descriptors.Descriptor =
        ValidatorOuterClass.SimpleValidator.getDescriptor()

    public override val parser: Parser<ValidatorOuterClass.SimpleValidator> =
        ValidatorOuterClass.SimpleValidator.parser()

    public override fun convert(obj: ValidatorOuterClass.SimpleValidator): SimpleValidator =
        SimpleValidator(PublicKeyMapper.convert(obj.pubKey), obj.votingPower)

    public override fun convert(obj: SimpleValidator): ValidatorOuterClass.SimpleValidator {
        val builder = ValidatorOuterClass.SimpleValidator.newBuilder()
        // The key is converted by its own mapper, so key format rules stay in PublicKeyMapper
        // rather than here.
        builder.setPubKey(PublicKeyMapper.convert(obj.pubKey))
        builder.votingPower = obj.votingPower

        return builder.build()
    }
}
