/*
 * Writes bank messages with the Kotlin mappers and parses them with protobuf-java's generated
 * classes to check each field. It then reads the same bytes back through the mapper and compares
 * them with the input. The tests use unsigned extremes to show how uint32 and uint64 values appear
 * on the Java side. They also show that a message field missing from the input still reads as a
 * default object.
 */
package jobs

import cosmos.bank.v1beta1.Bank
import cosmos.bank.v1beta1.DenomUnit
import cosmos.bank.v1beta1.Input
import cosmos.bank.v1beta1.Metadata
import cosmos.bank.v1beta1.MetadataMapper
import cosmos.bank.v1beta1.MsgMultiSend
import cosmos.bank.v1beta1.MsgMultiSendMapper
import cosmos.bank.v1beta1.MsgSend
import cosmos.bank.v1beta1.MsgSendMapper
import cosmos.bank.v1beta1.Output
import cosmos.bank.v1beta1.QueryAllBalancesRequest
import cosmos.bank.v1beta1.QueryAllBalancesRequestMapper
import cosmos.bank.v1beta1.QueryAllBalancesResponse
import cosmos.bank.v1beta1.QueryAllBalancesResponseMapper
import cosmos.bank.v1beta1.QueryBalanceResponseMapper
import cosmos.bank.v1beta1.QueryOuterClass
import cosmos.bank.v1beta1.Tx
import cosmos.base.query.v1beta1.PageRequest
import cosmos.base.query.v1beta1.PageResponse
import cosmos.base.v1beta1.Coin
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BankTest {

    /**
     * These are shared by several tests. The two denoms come in a fixed order so list assertions
     * can check that order survives.
     */
    private val coins = listOf(Coin("stake", "100"), Coin("atom", "2"))

    @Test
    fun sendAndMultiSend() {
        val send = MsgSend("cosmos1from", "cosmos1to", coins)
        val sendMsg = Tx.MsgSend.parseFrom(MsgSendMapper.serialize(send))
        assertEquals("cosmos1from", sendMsg.fromAddress)
        assertEquals("cosmos1to", sendMsg.toAddress)
        assertEquals(listOf("100", "2"), sendMsg.amountList.map { it.amount })
        assertEquals(send, MsgSendMapper.deserialize(sendMsg.toByteArray()))

        // The input sends both coins. The outputs split them, so the first output gets only stake
        // and the second gets only atom.
        val multi = MsgMultiSend(listOf(Input("cosmos1in", coins)), listOf(Output("cosmos1o1", coins.take(1)), Output("cosmos1o2", coins.drop(1))))
        val multiMsg = Tx.MsgMultiSend.parseFrom(MsgMultiSendMapper.serialize(multi))
        assertEquals("cosmos1in", multiMsg.inputsList.single().address)
        assertEquals(listOf("stake", "atom"), multiMsg.inputsList.single().coinsList.map { it.denom })
        assertEquals(listOf("cosmos1o1", "cosmos1o2"), multiMsg.outputsList.map { it.address })
        assertEquals("atom", multiMsg.outputsList[1].coinsList.single().denom)
        assertEquals(multi, MsgMultiSendMapper.deserialize(multiMsg.toByteArray()))
    }

    @Test
    fun denomMetadataWithUnits() {
        // The arguments are description, denom units, base, display, name, symbol, uri and uri
        // hash. The second unit uses UInt.MAX_VALUE as its exponent to test the top of the uint32
        // range.
        val meta = Metadata(
            "the staking token", listOf(DenomUnit("ustake", 0u, listOf("microstake")), DenomUnit("stake", UInt.MAX_VALUE, emptyList())),
            "ustake", "stake", "Stake", "STK", "https://example.org/stake.json", "ab12",
        )
        val msg = Bank.Metadata.parseFrom(MetadataMapper.serialize(meta))
        assertEquals("the staking token", msg.description)
        assertEquals(listOf("ustake", "stake"), msg.denomUnitsList.map { it.denom })
        assertEquals(listOf("microstake"), msg.denomUnitsList[0].aliasesList)
        // Java has no unsigned int, so protobuf-java returns the uint32 field as an int with the
        // same 32 bits. UInt.MAX_VALUE therefore reads as -1.
        assertEquals(-1, msg.denomUnitsList[1].exponent)
        assertEquals(listOf("ustake", "stake", "Stake", "STK"), listOf(msg.base, msg.display, msg.name, msg.symbol))
        assertEquals("https://example.org/stake.json", msg.uri)
        assertEquals("ab12", msg.uriHash)
        assertEquals(meta, MetadataMapper.deserialize(msg.toByteArray()))
    }

    @Test
    fun balancesQueryWithPagination() {
        // The PageRequest arguments are key, offset, limit, count total and reverse. An offset of
        // ULong.MAX_VALUE sets all 64 bits.
        val request = QueryAllBalancesRequest("cosmos1acc", PageRequest(byteArrayOf(1, 2), ULong.MAX_VALUE, 50uL, true, true))
        val bytes = QueryAllBalancesRequestMapper.serialize(request)
        val msg = QueryOuterClass.QueryAllBalancesRequest.parseFrom(bytes)
        assertEquals("cosmos1acc", msg.address)
        assertArrayEquals(byteArrayOf(1, 2), msg.pagination.key.toByteArray())
        // A uint64 read through Java's signed long works like the uint32 case above.
        // ULong.MAX_VALUE reads as -1L.
        assertEquals(-1L, msg.pagination.offset)
        assertEquals(50L, msg.pagination.limit)
        assertEquals(true, msg.pagination.countTotal && msg.pagination.reverse)
        // The request holds a byte array, so the round trip is checked by comparing bytes rather
        // than objects.
        assertArrayEquals(bytes, QueryAllBalancesRequestMapper.serialize(QueryAllBalancesRequestMapper.deserialize(bytes)))

        val response = QueryAllBalancesResponse(coins, PageResponse(byteArrayOf(3), ULong.MAX_VALUE))
        val resBytes = QueryAllBalancesResponseMapper.serialize(response)
        val resMsg = QueryOuterClass.QueryAllBalancesResponse.parseFrom(resBytes)
        assertEquals(listOf("stake", "atom"), resMsg.balancesList.map { it.denom })
        assertArrayEquals(byteArrayOf(3), resMsg.pagination.nextKey.toByteArray())
        assertEquals(-1L, resMsg.pagination.total)
        // The response is checked part by part: the coin list by equality, and the total, which
        // must come back as ULong.MAX_VALUE and not as -1.
        val back = QueryAllBalancesResponseMapper.deserialize(resBytes)
        assertEquals(coins, back.balances)
        assertEquals(ULong.MAX_VALUE, back.pagination.total)
    }

    @Test
    fun unsetMessageFieldReadsAsDefaults() {
        // Empty input has no balance field. The mapper still returns a Coin with an empty denom
        // and an empty amount, not null.
        assertEquals(Coin("", ""), QueryBalanceResponseMapper.deserialize(ByteArray(0)).balance)
    }
}
