/*
 * Converts a light block between its Kotlin model and its generated protobuf message, in both
 * directions. Each direction converts the same two fields, the signed header and the validator
 * set, through SignedHeaderMapper and ValidatorSetMapper.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object LightBlockMapper: ProtobufTypeMapper<LightBlock, Types.LightBlock> {
    override val descriptor: Descriptors.Descriptor = Types.LightBlock.getDescriptor()
    override val parser: Parser<Types.LightBlock> = Types.LightBlock.parser()

    override fun convert(obj: Types.LightBlock): LightBlock {
        return LightBlock(
            signedHeader = SignedHeaderMapper.convert(obj.signedHeader),
            validatorSet = ValidatorSetMapper.convert(obj.validatorSet),
        )
    }

    override fun convert(obj: LightBlock): Types.LightBlock {
        // The builder setters inside apply copy each converted field onto the message, and build()
        // then produces the finished protobuf object.
        return Types.LightBlock.newBuilder().apply {
            signedHeader = SignedHeaderMapper.convert(obj.signedHeader)
            validatorSet = ValidatorSetMapper.convert(obj.validatorSet)
        }.build()
    }
}
