/*
 * Converts Validator to and from Query.Validator field by field. In both directions the pubKey
 * goes through AnyMapper, while the address, voting power and proposer priority are copied
 * directly.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValidatorMapper : ProtobufTypeMapper<Validator, Query.Validator> {
    override val descriptor: Descriptors.Descriptor = Query.Validator.getDescriptor()
    override val parser: Parser<Query.Validator> = Query.Validator.parser()

    /**
     * votingPower and proposerPriority are Long on both sides, so they pass through with no range
     * check or conversion.
     */
    override fun convert(obj: Query.Validator): Validator {
        return Validator(
            address = obj.address,
            pubKey = AnyMapper.convert(obj.pubKey),
            votingPower = obj.votingPower,
            proposerPriority = obj.proposerPriority
        )
    }

    override fun convert(obj: Validator): Query.Validator {
        return Query.Validator.newBuilder()
            .setAddress(obj.address)
            .setPubKey(AnyMapper.convert(obj.pubKey))
            .setVotingPower(obj.votingPower)
            .setProposerPriority(obj.proposerPriority)
            .build()
    }
}
