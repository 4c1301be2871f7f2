/*
 * Converts GenesisState to and from the generated Genesis.GenesisState message. It hands each
 * nested field to MinterMapper or ParamsMapper in both directions.
 */
package cosmos.mint.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GenesisStateMapper: ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

    override val descriptor = Genesis.GenesisState.getDescriptor()
    override val parser = Genesis.GenesisState.parser()

    /**
     * Changes to Minter or Params fields only need to be made in their own mappers.
     */
    override fun convert(obj: Genesis.GenesisState): GenesisState {
        return GenesisState(
            minter = MinterMapper.convert(obj.minter),
            params = ParamsMapper.convert(obj.params),
        )
    }

    override fun convert(obj: GenesisState): Genesis.GenesisState {
        return Genesis.GenesisState.newBuilder()
            .setMinter(MinterMapper.convert(obj.minter))
            .setParams(ParamsMapper.convert(obj.params))
            .build()
    }
}
