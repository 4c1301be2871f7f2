/*
 * Round-trips the distribution module's genesis state, reward query response and withdraw messages
 * between the Kotlin types, their mappers and the Java generated classes. The genesis test fills
 * every record list with one entry. It uses ULong.MAX_VALUE and UInt.MAX_VALUE to show that Java's
 * signed fields read these as -1, while decoding back restores the unsigned values. The shared dec
 * list and its take(1) and drop(1) slices let each record be told apart by the coins it holds. The
 * last test decodes empty input to show the defaults.
 */
package jobs

import cosmos.base.v1beta1.Coin
import cosmos.base.v1beta1.DecCoin
import cosmos.distribution.v1beta1.DelegationDelegatorReward
import cosmos.distribution.v1beta1.DelegatorStartingInfo
import cosmos.distribution.v1beta1.DelegatorStartingInfoRecord
import cosmos.distribution.v1beta1.DelegatorWithdrawInfo
import cosmos.distribution.v1beta1.FeePool
import cosmos.distribution.v1beta1.Genesis
import cosmos.distribution.v1beta1.GenesisState
import cosmos.distribution.v1beta1.GenesisStateMapper
import cosmos.distribution.v1beta1.MsgSetWithdrawAddress
import cosmos.distribution.v1beta1.MsgSetWithdrawAddressMapper
import cosmos.distribution.v1beta1.MsgWithdrawDelegatorReward
import cosmos.distribution.v1beta1.MsgWithdrawDelegatorRewardMapper
import cosmos.distribution.v1beta1.MsgWithdrawValidatorCommissionResponse
import cosmos.distribution.v1beta1.MsgWithdrawValidatorCommissionResponseMapper
import cosmos.distribution.v1beta1.Params
import cosmos.distribution.v1beta1.QueryDelegationTotalRewardsResponse
import cosmos.distribution.v1beta1.QueryDelegationTotalRewardsResponseMapper
import cosmos.distribution.v1beta1.QueryOuterClass
import cosmos.distribution.v1beta1.Tx
import cosmos.distribution.v1beta1.ValidatorAccumulatedCommission
import cosmos.distribution.v1beta1.ValidatorAccumulatedCommissionRecord
import cosmos.distribution.v1beta1.ValidatorCurrentRewards
import cosmos.distribution.v1beta1.ValidatorCurrentRewardsRecord
import cosmos.distribution.v1beta1.ValidatorHistoricalRewards
import cosmos.distribution.v1beta1.ValidatorHistoricalRewardsRecord
import cosmos.distribution.v1beta1.ValidatorOutstandingRewardsRecord
import cosmos.distribution.v1beta1.ValidatorSlashEvent
import cosmos.distribution.v1beta1.ValidatorSlashEventRecord
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DistributionTest {

    /**
     * Two decimal coins in a fixed order; take(1) gives only stake 1.5 and drop(1) only atom 0.25.
     */
    private val dec = listOf(DecCoin("stake", "1.5"), DecCoin("atom", "0.25"))

    @Test
    fun genesisWithRewardsRecords() {
        val genesis = GenesisState(
            Params("0.02", "0.01", "0.04", true),
            FeePool(dec),
            listOf(DelegatorWithdrawInfo("cosmos1del", "cosmos1wd")),
            "cosmosvalcons1prop",
            listOf(ValidatorOutstandingRewardsRecord("val1", dec)),
            listOf(ValidatorAccumulatedCommissionRecord("val2", ValidatorAccumulatedCommission(dec.take(1)))),
            listOf(ValidatorHistoricalRewardsRecord("val3", ULong.MAX_VALUE, ValidatorHistoricalRewards(dec, UInt.MAX_VALUE))),
            listOf(ValidatorCurrentRewardsRecord("val4", ValidatorCurrentRewards(dec.drop(1), 9uL))),
            listOf(DelegatorStartingInfoRecord("cosmos1del", "val5", DelegatorStartingInfo(ULong.MAX_VALUE, "10.5", 77uL))),
            listOf(ValidatorSlashEventRecord("val6", 100uL, ULong.MAX_VALUE, ValidatorSlashEvent(ULong.MAX_VALUE, "0.05"))),
        )
        val msg = Genesis.GenesisState.parseFrom(GenesisStateMapper.serialize(genesis))
        with(msg.params) {
            assertEquals(listOf("0.02", "0.01", "0.04"), listOf(communityTax, baseProposerReward, bonusProposerReward))
            assertTrue(withdrawAddrEnabled)
        }
        assertEquals(listOf("1.5", "0.25"), msg.feePool.communityPoolList.map { it.amount })
        assertEquals("cosmos1wd", msg.delegatorWithdrawInfosList.single().withdrawAddress)
        assertEquals("cosmosvalcons1prop", msg.previousProposer)
        assertEquals(listOf("stake", "atom"), msg.outstandingRewardsList.single().outstandingRewardsList.map { it.denom })
        assertEquals("val2", msg.validatorAccumulatedCommissionsList.single().validatorAddress)
        // The commission record was built from dec.take(1), so its single coin is stake with
        // amount 1.5.
        assertEquals("1.5", msg.validatorAccumulatedCommissionsList.single().accumulated.commissionList.single().amount)
        with(msg.validatorHistoricalRewardsList.single()) {
            // Reference count is a uint32 that Java returns as the Int -1, widened to Long so it
            // can sit beside the period.
            assertEquals(listOf(-1L, -1L), listOf(period, rewards.referenceCount.toLong()))
            // The count of cumulative reward ratio coins, 2, equals the size of dec.
            assertEquals(2, rewards.cumulativeRewardRatioCount)
        }
        with(msg.validatorCurrentRewardsList.single()) {
            assertEquals(9L, rewards.period)
            // dec.drop(1) leaves only atom.
            assertEquals("atom", rewards.rewardsList.single().denom)
        }
        with(msg.delegatorStartingInfosList.single()) {
            assertEquals(listOf("cosmos1del", "val5"), listOf(delegatorAddress, validatorAddress))
            assertEquals(listOf(-1L, 77L), listOf(startingInfo.previousPeriod, startingInfo.height))
            assertEquals("10.5", startingInfo.stake)
        }
        with(msg.validatorSlashEventsList.single()) {
            assertEquals(listOf(100L, -1L, -1L), listOf(height, period, validatorSlashEvent.validatorPeriod))
            assertEquals("0.05", validatorSlashEvent.fraction)
        }
        // Decoding the Java bytes restores the unsigned maxima, so the value equals the original.
        assertEquals(genesis, GenesisStateMapper.deserialize(msg.toByteArray()))

        // Per-validator rewards use the full dec list, and the total uses only stake.
        val total = QueryDelegationTotalRewardsResponse(listOf(DelegationDelegatorReward("val7", dec)), dec.take(1))
        val totalMsg = QueryOuterClass.QueryDelegationTotalRewardsResponse.parseFrom(QueryDelegationTotalRewardsResponseMapper.serialize(total))
        assertEquals("val7", totalMsg.rewardsList.single().validatorAddress)
        assertEquals(listOf("1.5", "0.25"), totalMsg.rewardsList.single().rewardList.map { it.amount })
        assertEquals("stake", totalMsg.totalList.single().denom)
        assertEquals(total, QueryDelegationTotalRewardsResponseMapper.deserialize(totalMsg.toByteArray()))
    }

    @Test
    fun withdrawMessages() {
        val setAddress = MsgSetWithdrawAddress("cosmos1del", "cosmos1wd")
        val setMsg = Tx.MsgSetWithdrawAddress.parseFrom(MsgSetWithdrawAddressMapper.serialize(setAddress))
        assertEquals(listOf("cosmos1del", "cosmos1wd"), listOf(setMsg.delegatorAddress, setMsg.withdrawAddress))
        assertEquals(setAddress, MsgSetWithdrawAddressMapper.deserialize(setMsg.toByteArray()))

        val withdraw = MsgWithdrawDelegatorReward("cosmos1del", "cosmosvaloper1val")
        val withdrawMsg = Tx.MsgWithdrawDelegatorReward.parseFrom(MsgWithdrawDelegatorRewardMapper.serialize(withdraw))
        assertEquals(listOf("cosmos1del", "cosmosvaloper1val"), listOf(withdrawMsg.delegatorAddress, withdrawMsg.validatorAddress))
        assertEquals(withdraw, MsgWithdrawDelegatorRewardMapper.deserialize(withdrawMsg.toByteArray()))

        // Two coins in order, checked by denom and by amount separately.
        val commission = MsgWithdrawValidatorCommissionResponse(listOf(Coin("stake", "3"), Coin("atom", "4")))
        val commissionMsg = Tx.MsgWithdrawValidatorCommissionResponse.parseFrom(MsgWithdrawValidatorCommissionResponseMapper.serialize(commission))
        assertEquals(listOf("stake", "atom"), commissionMsg.amountList.map { it.denom })
        assertEquals(listOf("3", "4"), commissionMsg.amountList.map { it.amount })
        assertEquals(commission, MsgWithdrawValidatorCommissionResponseMapper.deserialize(commissionMsg.toByteArray()))
    }

    @Test
    fun unsetGenesisFieldsReadAsDefaults() {
        val empty = GenesisStateMapper.deserialize(ByteArray(0))
        // Unset params and fee pool decode to objects holding empty strings, false and an empty
        // list, not to null.
        assertEquals(Params("", "", "", false), empty.params)
        assertEquals(FeePool(emptyList()), empty.feePool)
    }
}
