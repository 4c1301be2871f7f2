/*
 * Converts between the Kotlin GenesisState and the protobuf-generated Genesis.GenesisState,
 * sending each grant through GrantMapper in both directions in list order. The descriptor and
 * parser supply the message type to the ProtobufTypeMapper contract.
 */
package cosmos.feegrant.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GenesisStateMapper: ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

    override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()

    override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser()

    override fun convert(obj: Genesis.GenesisState): GenesisState {
        return GenesisState(
            allowances = obj.allowancesList.map { GrantMapper.convert(it) }
        )
    }

    override fun convert(obj: GenesisState): Genesis.GenesisState {
        return Genesis.GenesisState.newBuilder().apply {
            // An empty allowances list gives a message with no repeated allowance entries.
            addAllAllowances(obj.allowances.map { GrantMapper.convert(it) })
        }.build()
    }
}
