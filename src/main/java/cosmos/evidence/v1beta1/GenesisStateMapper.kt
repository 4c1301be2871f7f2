/*
 * Converts GenesisState to and from the generated Genesis.GenesisState by mapping each evidence
 * entry through AnyMapper.
 */
package cosmos.evidence.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GenesisStateMapper : ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

    override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()

    override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser()

    override fun convert(obj: Genesis.GenesisState): GenesisState {
        return GenesisState(
            obj.evidenceList.map { AnyMapper.convert(it) },
        )
    }

    override fun convert(obj: GenesisState): Genesis.GenesisState {
        return Genesis.GenesisState.newBuilder().also { b ->
            b.addAllEvidence(obj.evidence.map { AnyMapper.convert(it) })
        }.build()
    }
}
