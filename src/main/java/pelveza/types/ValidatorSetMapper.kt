/*
 * Converts a validator set both ways between the Kotlin ValidatorSet and its generated protobuf
 * message. Each listed validator and the proposer are handed to ValidatorMapper, and total voting
 * power is copied unchanged.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValidatorSetMapper : ProtobufTypeMapper<ValidatorSet, ValidatorOuterClass.ValidatorSet> {

    override val descriptor: Descriptors.Descriptor = ValidatorOuterClass.ValidatorSet.getDescriptor()

    override val parser: Parser<ValidatorOuterClass.ValidatorSet> = ValidatorOuterClass.ValidatorSet.parser()

    override fun convert(obj: ValidatorOuterClass.ValidatorSet): ValidatorSet = ValidatorSet(
        obj.validatorsList.map(ValidatorMapper::convert),
        obj.proposer.let(ValidatorMapper::convert),
        obj.totalVotingPower
    )

    override fun convert(obj: ValidatorSet): ValidatorOuterClass.ValidatorSet =
        ValidatorOuterClass.ValidatorSet.newBuilder()
            .also {
                // Validator order is kept, because map and addAllValidators both preserve list
                // order, so a round trip gives back the same sequence.
                it.addAllValidators(obj.validators.map(ValidatorMapper::convert))
                it.proposer = obj.proposer.let(ValidatorMapper::convert)
                it.totalVotingPower = obj.totalVotingPower
            }
            .build()

}
