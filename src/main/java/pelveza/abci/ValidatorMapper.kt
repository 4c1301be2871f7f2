/*
 * Converts between Validator and the protobuf Types.Validator message in both directions, with
 * parser and descriptor supplied to the ProtobufTypeMapper base.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValidatorMapper : ProtobufTypeMapper<Validator, Types.Validator> {
    override val parser: Parser<Types.Validator> = Types.Validator.parser()
    override val descriptor: Descriptors.Descriptor = Types.Validator.getDescriptor()

    override fun convert(obj: Types.Validator): Validator {
        // toByteArray here and copyFrom below both copy, so the Validator and the message never
        // share the address bytes.
        return Validator(
            obj.address.toByteArray(),
            obj.power
        )
    }

    override fun convert(obj: Validator): Types.Validator {
        return Types.Validator.newBuilder()
            .setAddress(ByteString.copyFrom(obj.address))
            .setPower(obj.power)
            .build()
    }
}
