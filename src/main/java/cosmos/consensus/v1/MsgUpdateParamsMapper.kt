/*
 * Copies MsgUpdateParams to and from the protobuf-java Tx.MsgUpdateParams and hands each nested
 * parameter object to its own mapper in pelveza.types, so both directions stay field-for-field
 * symmetric.
 */
package cosmos.consensus.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.types.BlockParamsMapper
import pelveza.types.EvidenceParamsMapper
import pelveza.types.ValidatorParamsMapper

object MsgUpdateParamsMapper: ProtobufTypeMapper<MsgUpdateParams, Tx.MsgUpdateParams> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgUpdateParams.getDescriptor()

    override val parser: Parser<Tx.MsgUpdateParams> = Tx.MsgUpdateParams.parser()

    override fun convert(obj: MsgUpdateParams): Tx.MsgUpdateParams {
        return Tx.MsgUpdateParams.newBuilder()
            .apply {
                authority = obj.authority
                block = BlockParamsMapper.convert(obj.block)
                evidence = EvidenceParamsMapper.convert(obj.evidence)
                setValidator(ValidatorParamsMapper.convert(obj.validator))
            }.build()
    }

    /**
     * Protobuf getters for unset message fields return default instances rather than null, so the
     * nested mappers always receive an object and the non-null constructor parameters are
     * satisfied.
     */
    override fun convert(obj: Tx.MsgUpdateParams): MsgUpdateParams {
        return MsgUpdateParams(
            authority = obj.authority,
            block = BlockParamsMapper.convert(obj.block),
            evidence = EvidenceParamsMapper.convert(obj.evidence),
            validator = ValidatorParamsMapper.convert(obj.validator)
        )
    }

}
