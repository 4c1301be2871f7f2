/*
 * The tests encode nested Cosmos account messages with their Kotlin mappers and parse the bytes
 * with the protobuf-java classes to check each nested field. They then decode and re-encode to
 * confirm the bytes come back exactly. A module account wraps a base account. A periodic vesting
 * account wraps a base vesting account that itself wraps the same base account.
 */
package jobs

import cosmos.auth.v1beta1.Auth
import cosmos.auth.v1beta1.BaseAccount
import cosmos.auth.v1beta1.ModuleAccount
import cosmos.auth.v1beta1.ModuleAccountMapper
import cosmos.base.v1beta1.Coin
import cosmos.vesting.v1beta1.BaseVestingAccount
import cosmos.vesting.v1beta1.Period
import cosmos.vesting.v1beta1.PeriodicVestingAccount
import cosmos.vesting.v1beta1.PeriodicVestingAccountMapper
import cosmos.vesting.v1beta1.Vesting
import google.protobuf.Any
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AccountsTest {

    /**
     * accountNumber is ULong.MAX_VALUE so the unsigned-to-signed handling of uint64 is exercised;
     * sequence 7 is a plain value.
     */
    private val base = BaseAccount("cosmos1acc", Any("/cosmos.crypto.secp256k1.PubKey", byteArrayOf(2, 9)), ULong.MAX_VALUE, 7uL)

    @Test
    fun moduleAccountOverBaseAccount() {
        val bytes = ModuleAccountMapper.serialize(ModuleAccount(base, "bonded_tokens_pool", listOf("burner", "staking")))
        val msg = Auth.ModuleAccount.parseFrom(bytes)
        assertEquals("cosmos1acc", msg.baseAccount.address)
        assertEquals("/cosmos.crypto.secp256k1.PubKey", msg.baseAccount.pubKey.typeUrl)
        assertArrayEquals(byteArrayOf(2, 9), msg.baseAccount.pubKey.value.toByteArray())
        // All 64 bits set, read as a Java long, give -1, while the Kotlin mapper restores
        // ULong.MAX_VALUE below.
        assertEquals(-1L, msg.baseAccount.accountNumber)
        assertEquals(7L, msg.baseAccount.sequence)
        assertEquals("bonded_tokens_pool", msg.name)
        assertEquals(listOf("burner", "staking"), msg.permissionsList)
        val back = ModuleAccountMapper.deserialize(bytes)
        assertEquals(ULong.MAX_VALUE, back.baseAccount.accountNumber)
        assertArrayEquals(bytes, ModuleAccountMapper.serialize(back))
    }

    @Test
    fun periodicVestingAccountWithPeriods() {
        val coins = listOf(Coin("stake", "100"), Coin("atom", "5"))
        // Two periods with different coin lists, plus distinct single-coin lists for delegatedFree
        // and delegatedVesting, let each repeated field be told apart by its values.
        val account = PeriodicVestingAccount(
            BaseVestingAccount(base, coins, listOf(Coin("stake", "1")), listOf(Coin("stake", "2")), 2_000_000_000L),
            1_700_000_000L,
            listOf(Period(3600L, coins), Period(7200L, listOf(Coin("atom", "9")))),
        )
        val bytes = PeriodicVestingAccountMapper.serialize(account)
        val msg = Vesting.PeriodicVestingAccount.parseFrom(bytes)
        val bva = msg.baseVestingAccount
        assertEquals("cosmos1acc", bva.baseAccount.address)
        assertEquals(listOf("stake", "atom"), bva.originalVestingList.map { it.denom })
        assertEquals("1", bva.delegatedFreeList.single().amount)
        assertEquals("2", bva.delegatedVestingList.single().amount)
        assertEquals(2_000_000_000L, bva.endTime)
        assertEquals(1_700_000_000L, msg.startTime)
        assertEquals(listOf(3600L, 7200L), msg.vestingPeriodsList.map { it.length })
        assertEquals("100", msg.vestingPeriodsList[0].amountList[0].amount)
        assertEquals("9", msg.vestingPeriodsList[1].amountList[0].amount)
        val back = PeriodicVestingAccountMapper.deserialize(bytes)
        // Periods hold only longs and coin strings, so list equality can check them directly.
        assertEquals(account.vestingPeriods, back.vestingPeriods)
        assertArrayEquals(bytes, PeriodicVestingAccountMapper.serialize(back))
    }
}
