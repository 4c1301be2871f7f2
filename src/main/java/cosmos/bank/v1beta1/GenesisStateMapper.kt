/*
 * Converts the bank genesis state between the Kotlin GenesisState model and the protobuf
 * Genesis.GenesisState message. Each direction hands every field to another mapper: ParamsMapper
 * handles the single params message. BalanceMapper, CoinMapper, MetadataMapper and
 * SendEnabledMapper handle the repeated fields one element at a time, so list order is kept.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GenesisStateMapper : ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

    override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()
    override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser()

    /**
     * A repeated field with no entries becomes an empty list in the model.
     */
    override fun convert(obj: Genesis.GenesisState): GenesisState {
        return GenesisState(
            params = ParamsMapper.convert(obj.params),
            balances = obj.balancesList.map { BalanceMapper.convert(it) },
            supply = obj.supplyList.map { CoinMapper.convert(it) },
            denomMetadata = obj.denomMetadataList.map { MetadataMapper.convert(it) },
            sendEnabled = obj.sendEnabledList.map { SendEnabledMapper.convert(it) },
        )
    }

    /**
     * A fresh builder starts with empty repeated fields, so after addAll each one holds exactly
     * the mapped elements.
     */
    override fun convert(obj: GenesisState): Genesis.GenesisState {
        return Genesis.GenesisState.newBuilder()
            .setParams(ParamsMapper.convert(obj.params))
            .addAllBalances(obj.balances.map { BalanceMapper.convert(it) })
            .addAllSupply(obj.supply.map { CoinMapper.convert(it) })
            .addAllDenomMetadata(obj.denomMetadata.map { MetadataMapper.convert(it) })
            .addAllSendEnabled(obj.sendEnabled.map { SendEnabledMapper.convert(it) })
            .build()
    }
}
