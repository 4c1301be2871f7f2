/*
 * Converts the distribution module's genesis state between a Kotlin GenesisState and the
 * protobuf-generated Genesis.GenesisState, in both directions. Each direction copies
 * previousProposer directly and hands params, the fee pool and every repeated record to that
 * type's own mapper. Record lists keep their order through both directions. The descriptor and
 * parser expose the protobuf message type and its byte parser to callers of this mapper.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GenesisStateMapper : ProtobufTypeMapper<GenesisState, Genesis.GenesisState> {

    override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()

    override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser()

    /**
     * Repeated protobuf fields become Kotlin lists through map, with one converted element per
     * entry, so an empty repeated field yields an empty list.
     */
    override fun convert(obj: Genesis.GenesisState): GenesisState {
        val params = ParamsMapper.convert(obj.params)
        val pool = FeePoolMapper.convert(obj.feePool)
        val delegatorWithdrawInfos = obj.delegatorWithdrawInfosList.map { DelegatorWithdrawInfoMapper.convert(it) }
        val previousProposer = obj.previousProposer
        val outstandingRewards = obj.outstandingRewardsList.map { ValidatorOutstandingRewardsRecordMapper.convert(it) }
        val validatorAccumulatedCommissions =
            obj.validatorAccumulatedCommissionsList.map { ValidatorAccumulatedCommissionRecordMapper.convert(it) }
        val validatorHistoricalRewards =
            obj.validatorHistoricalRewardsList.map { ValidatorHistoricalRewardsRecordMapper.convert(it) }
        val validatorCurrentRewards =
            obj.validatorCurrentRewardsList.map { ValidatorCurrentRewardsRecordMapper.convert(it) }
        val delegatorStartingInfos =
            obj.delegatorStartingInfosList.map { DelegatorStartingInfoRecordMapper.convert(it) }
        val validatorSlashEvents = obj.validatorSlashEventsList.map { ValidatorSlashEventRecordMapper.convert(it) }

        // The arguments are positional, so their order must match the GenesisState constructor's
        // parameter order exactly.
        return GenesisState(
            params,
            pool,
            delegatorWithdrawInfos,
            previousProposer,
            outstandingRewards,
            validatorAccumulatedCommissions,
            validatorHistoricalRewards,
            validatorCurrentRewards,
            delegatorStartingInfos,
            validatorSlashEvents
        )
    }

    /**
     * Fills a fresh builder inside apply, where the params, feePool and previousProposer
     * assignments call the builder's setters, and then build() produces the message.
     */
    override fun convert(obj: GenesisState): Genesis.GenesisState {
        return Genesis.GenesisState.newBuilder().apply {
            params = ParamsMapper.convert(obj.params)
            feePool = FeePoolMapper.convert(obj.feePool)
            // The builder starts empty, so each addAll call leaves a repeated field holding
            // exactly the converted entries, in source order.
            addAllDelegatorWithdrawInfos(obj.delegatorWithdrawInfos.map { DelegatorWithdrawInfoMapper.convert(it) })
            previousProposer = obj.previousProposer
            addAllOutstandingRewards(obj.outstandingRewards.map { ValidatorOutstandingRewardsRecordMapper.convert(it) })
            addAllValidatorAccumulatedCommissions(obj.validatorAccumulatedCommissions.map {
                ValidatorAccumulatedCommissionRecordMapper.convert(
                    it
                )
            })
            addAllValidatorHistoricalRewards(obj.validatorHistoricalRewards.map {
                ValidatorHistoricalRewardsRecordMapper.convert(
                    it
                )
            })
            addAllValidatorCurrentRewards(obj.validatorCurrentRewards.map {
                ValidatorCurrentRewardsRecordMapper.convert(
                    it
                )
            })
            addAllDelegatorStartingInfos(obj.delegatorStartingInfos.map {
                DelegatorStartingInfoRecordMapper.convert(
                    it
                )
            })
            addAllValidatorSlashEvents(obj.validatorSlashEvents.map { ValidatorSlashEventRecordMapper.convert(it) })
        }.build()
    }

}
