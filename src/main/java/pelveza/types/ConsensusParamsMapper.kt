/*
 * Maps Params.ConsensusParams to and from the Kotlin ConsensusParams. It does no field work of its
 * own and hands each nested group to that group's mapper. Both directions handle the groups in the
 * same order: block, evidence, validator, version.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ConsensusParamsMapper : ProtobufTypeMapper<ConsensusParams, Params.ConsensusParams> {

    override val descriptor: Descriptors.Descriptor = Params.ConsensusParams.getDescriptor()
    override val parser: Parser<Params.ConsensusParams> = Params.ConsensusParams.parser()

    /**
     * In protobuf-java, reading a submessage that was never set gives its default instance, not
     * null. So a missing group becomes a params object with default values.
     */
    override fun convert(obj: Params.ConsensusParams): ConsensusParams {
        return ConsensusParams(
            BlockParamsMapper.convert(obj.block),
            EvidenceParamsMapper.convert(obj.evidence),
            ValidatorParamsMapper.convert(obj.validator),
            VersionParamsMapper.convert(obj.version)
        )
    }

    /**
     * Each setter takes the message built by the nested mapper. The Kotlin fields are non-null, so
     * there is always a value to set.
     */
    override fun convert(obj: ConsensusParams): Params.ConsensusParams {
        return this.newBuilder.apply {
            block = BlockParamsMapper.convert(obj.block)
            evidence = EvidenceParamsMapper.convert(obj.evidence)
            validator = ValidatorParamsMapper.convert(obj.validator)
            version = VersionParamsMapper.convert(obj.version)
        }.build()
    }

}

/**
 * A new builder on every access, so conversions share no builder state.
 */
private inline val ProtobufTypeMapper<ConsensusParams, Params.ConsensusParams>.newBuilder
    get() = Params.ConsensusParams.newBuilder()
