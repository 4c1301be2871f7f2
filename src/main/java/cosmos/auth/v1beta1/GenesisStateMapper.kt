/*
 * Converts the auth genesis state between the Kotlin GenesisState and the protobuf
 * Genesis.GenesisState, in both directions. Params go through ParamsMapper and each account goes
 * through AnyMapper, so every nested message uses its own mapper.
 */
package cosmos.auth.v1beta1

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GenesisStateMapper : ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

    override val descriptor = Genesis.GenesisState.getDescriptor()!!
    override val parser = Genesis.GenesisState.parser()

    override fun convert(obj: Genesis.GenesisState): GenesisState {
        return GenesisState(
            params = ParamsMapper.convert(obj.params),
            accounts = obj.accountsList.map { AnyMapper.convert(it) }
        )
    }

    override fun convert(obj: GenesisState): Genesis.GenesisState {
        return Genesis.GenesisState.newBuilder().apply {
            params = ParamsMapper.convert(obj.params)
            // Accounts are converted one at a time in list order, so the repeated field keeps the
            // Kotlin ordering.
            addAllAccounts(obj.accounts.map { AnyMapper.convert(it) })
        }.build()
    }

}
