/*
 * Checks that the Kotlin mappers for authz grants and fee-grant allowances write bytes that
 * protobuf-java's generated classes parse field by field, and that reading those bytes back gives
 * the starting value. In the grant test one message is nested inside another. The send
 * authorization is serialized first and carried as the value of an Any, so both sides must parse
 * it in two steps.
 */
package jobs

import cosmos.authz.v1beta1.Grant
import cosmos.authz.v1beta1.MsgGrant
import cosmos.authz.v1beta1.MsgGrantMapper
import cosmos.authz.v1beta1.Tx
import cosmos.bank.v1beta1.Authz
import cosmos.bank.v1beta1.SendAuthorization
import cosmos.bank.v1beta1.SendAuthorizationMapper
import cosmos.base.v1beta1.Coin
import cosmos.feegrant.v1beta1.BasicAllowance
import cosmos.feegrant.v1beta1.Feegrant
import cosmos.feegrant.v1beta1.PeriodicAllowance
import cosmos.feegrant.v1beta1.PeriodicAllowanceMapper
import google.protobuf.Any
import google.protobuf.Duration
import google.protobuf.Timestamp
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AuthzFeegrantTest {

    @Test
    fun grantHoldingPackedAuthorization() {
        val auth = SendAuthorization(listOf(Coin("stake", "10")), listOf("cosmos1a", "cosmos1b"))
        // The Any holds the authorization already serialized. Both the protobuf-java side and the
        // Kotlin side must therefore parse its value a second time, with the class that matches
        // the type URL, as the lines below do.
        val packed = Any("/cosmos.bank.v1beta1.SendAuthorization", SendAuthorizationMapper.serialize(auth))
        // Timestamp takes seconds, then nanos. A nonzero nanos value makes the second field appear
        // on the wire, where it can be checked.
        val bytes = MsgGrantMapper.serialize(MsgGrant("cosmos1granter", "cosmos1grantee", Grant(packed, Timestamp(1_700_000_000L, 5))))
        val msg = Tx.MsgGrant.parseFrom(bytes)
        assertEquals("cosmos1granter", msg.granter)
        assertEquals("cosmos1grantee", msg.grantee)
        assertEquals("/cosmos.bank.v1beta1.SendAuthorization", msg.grant.authorization.typeUrl)
        val inner = Authz.SendAuthorization.parseFrom(msg.grant.authorization.value)
        assertEquals("10", inner.spendLimitList.single().amount)
        assertEquals(listOf("cosmos1a", "cosmos1b"), inner.allowListList)
        assertEquals(1_700_000_000L, msg.grant.expiration.seconds)
        assertEquals(5, msg.grant.expiration.nanos)
        val back = MsgGrantMapper.deserialize(bytes)
        assertEquals(auth, SendAuthorizationMapper.deserialize(back.grant.authorization.value))
        // Equal fields are not enough here. Re-serializing the decoded grant must give exactly the
        // same bytes.
        assertArrayEquals(bytes, MsgGrantMapper.serialize(back))
    }

    @Test
    fun periodicAllowance() {
        // The arguments are the basic allowance, the period, the period spend limit, what can
        // still be spent in this period, and the period reset time, in the order the assertions
        // read them back.
        val allowance = PeriodicAllowance(
            BasicAllowance(listOf(Coin("stake", "1000")), Timestamp(1_800_000_000L, 0)),
            Duration(86_400L, 500),
            listOf(Coin("stake", "100")),
            listOf(Coin("stake", "40"), Coin("atom", "3")),
            Timestamp(1_700_086_400L, 7),
        )
        val bytes = PeriodicAllowanceMapper.serialize(allowance)
        val msg = Feegrant.PeriodicAllowance.parseFrom(bytes)
        assertEquals("1000", msg.basic.spendLimitList.single().amount)
        assertEquals(1_800_000_000L, msg.basic.expiration.seconds)
        assertEquals(86_400L, msg.period.seconds)
        assertEquals(500, msg.period.nanos)
        assertEquals("100", msg.periodSpendLimitList.single().amount)
        // Two coins with different denoms show that repeated entries keep their written order.
        assertEquals(listOf("stake", "atom"), msg.periodCanSpendList.map { it.denom })
        assertEquals(1_700_086_400L, msg.periodReset.seconds)
        assertEquals(7, msg.periodReset.nanos)
        assertEquals(allowance, PeriodicAllowanceMapper.deserialize(bytes))
    }
}
