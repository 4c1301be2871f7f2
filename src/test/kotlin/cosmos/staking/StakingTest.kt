/*
 * Round-trips Cosmos staking models (validators, redelegation responses and stake authorizations)
 * through their mappers, and checks the resulting bytes against the Java protobuf classes field by
 * field. Each test serializes a Kotlin model, parses the bytes with the matching Java message, and
 * then deserializes the same bytes back into the model. Unsigned values that do not fit in a
 * signed 64-bit field are expected to read back as negative numbers on the Java side. The later
 * tests cover the failure paths: enum numbers with no matching model entry, and a oneof left
 * unset. They also check that empty input reads every plain field as its default.
 */
package jobs

import cosmos.base.v1beta1.Coin
import cosmos.staking.v1beta1.AuthorizationType
import cosmos.staking.v1beta1.Authz
import cosmos.staking.v1beta1.BondStatus
import cosmos.staking.v1beta1.Commission
import cosmos.staking.v1beta1.CommissionRates
import cosmos.staking.v1beta1.Description
import cosmos.staking.v1beta1.Redelegation
import cosmos.staking.v1beta1.RedelegationEntry
import cosmos.staking.v1beta1.RedelegationEntryResponse
import cosmos.staking.v1beta1.RedelegationResponse
import cosmos.staking.v1beta1.RedelegationResponseMapper
import cosmos.staking.v1beta1.StakeAuthorization
import cosmos.staking.v1beta1.StakeAuthorizationMapper
import cosmos.staking.v1beta1.Staking
import cosmos.staking.v1beta1.Validator
import cosmos.staking.v1beta1.ValidatorMapper
import google.protobuf.Any
import google.protobuf.Timestamp
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class StakingTest {

    /**
     * Shared by the validator fixture and the redelegation entries; seconds 1_700_000_000 with 5
     * nanos, so both parts of the timestamp can be checked separately after the round trip.
     */
    private val time = Timestamp(1_700_000_000L, 5)

    /**
     * The consensus key is carried as an Any whose value is raw bytes; the byte -1 checks that a
     * negative byte survives the trip.
     */
    private val key = Any("/cosmos.crypto.ed25519.PubKey", byteArrayOf(10, 32, -1))

    /**
     * Builds a validator with every field set; the status is a parameter so the enum test can
     * sweep all BondStatus entries. The last list holds 7 and ULong.MAX_VALUE to exercise an
     * unsigned id above the signed range.
     */
    private fun validator(status: BondStatus = BondStatus.BOND_STATUS_BONDED) = Validator(
        "cosmosvaloper1op", key, true, status, "1000", "999.5",
        Description("moniker", "identity", "https://val.example", "sec@val.example", "details"),
        42L, time, Commission(CommissionRates("0.1", "0.2", "0.01"), Timestamp(5L, 6)), "1", 3L, listOf(7uL, ULong.MAX_VALUE),
    )

    @Test
    fun validatorWithKeyCommissionAndDescription() {
        // The mapper's bytes are read by the Java parser, so the asserts below check the wire
        // layout field by field and not just a Kotlin-to-Kotlin round trip.
        val bytes = ValidatorMapper.serialize(validator())
        val msg = Staking.Validator.parseFrom(bytes)
        assertEquals("cosmosvaloper1op", msg.operatorAddress)
        assertEquals(key.typeUrl, msg.consensusPubkey.typeUrl)
        assertArrayEquals(key.value, msg.consensusPubkey.value.toByteArray())
        assertTrue(msg.jailed)
        assertEquals(Staking.BondStatus.BOND_STATUS_BONDED, msg.status)
        // Token, share and minimum-self-delegation amounts travel as decimal strings, so "999.5"
        // must come back unchanged rather than as a number.
        assertEquals(listOf("1000", "999.5", "1"), listOf(msg.tokens, msg.delegatorShares, msg.minSelfDelegation))
        with(msg.description) {
            assertEquals(listOf("moniker", "identity", "https://val.example", "sec@val.example", "details"),
                listOf(moniker, identity, website, securityContact, details))
        }
        assertEquals(42L, msg.unbondingHeight)
        // Nanos are widened to Long only so that both timestamp parts fit in one list comparison.
        assertEquals(listOf(1_700_000_000L, 5L), listOf(msg.unbondingTime.seconds, msg.unbondingTime.nanos.toLong()))
        with(msg.commission) {
            assertEquals(listOf("0.1", "0.2", "0.01"), listOf(commissionRates.rate, commissionRates.maxRate, commissionRates.maxChangeRate))
            assertEquals(listOf(5L, 6L), listOf(updateTime.seconds, updateTime.nanos.toLong()))
        }
        assertEquals(3L, msg.unbondingOnHoldRefCount)
        // ULong.MAX_VALUE has all 64 bits set, so the Java side, which reads the field as a signed
        // long, sees -1; the value 7 is unaffected.
        assertEquals(listOf(7L, -1L), msg.unbondingIdsList)

        // Deserializes the original mapper bytes, not bytes written by the Java parser.
        val back = ValidatorMapper.deserialize(bytes)
        // The key bytes are compared by content here because a ByteArray inside a data class
        // compares by reference.
        assertArrayEquals(key.value, back.consensusPubkey.value)
        // Copying the deserialized key into a fresh fixture sidesteps that reference comparison,
        // so this line checks every other field with data class equality.
        assertEquals(validator().copy(consensusPubkey = back.consensusPubkey), back)
    }

    @Test
    fun redelegationWithEntries() {
        // The first entry's unbonding id is ULong.MAX_VALUE and the second is 2, so the signed
        // read on the Java side should give -1 and 2.
        val entries = listOf(RedelegationEntry(10L, time, "5", "5.5", ULong.MAX_VALUE, 1L), RedelegationEntry(11L, Timestamp(1L, 0), "6", "6.5", 2uL, 0L))
        // Each response entry wraps one redelegation entry plus a balance string derived from its
        // creation height, giving "balance10" and "balance11".
        val response = RedelegationResponse(
            Redelegation("cosmos1del", "cosmosvaloper1src", "cosmosvaloper1dst", entries),
            entries.map { RedelegationEntryResponse(it, "balance" + it.creationHeight) },
        )
        val msg = Staking.RedelegationResponse.parseFrom(RedelegationResponseMapper.serialize(response))
        with(msg.redelegation) {
            assertEquals(listOf("cosmos1del", "cosmosvaloper1src", "cosmosvaloper1dst"), listOf(delegatorAddress, validatorSrcAddress, validatorDstAddress))
            assertEquals(listOf(10L, 11L), entriesList.map { it.creationHeight })
            // Only the seconds are compared here; the first entry reuses the shared timestamp and
            // the second uses Timestamp(1, 0).
            assertEquals(listOf(1_700_000_000L, 1L), entriesList.map { it.completionTime.seconds })
            assertEquals(listOf("5", "6"), entriesList.map { it.initialBalance })
            assertEquals(listOf("5.5", "6.5"), entriesList.map { it.sharesDst })
            assertEquals(listOf(-1L, 2L), entriesList.map { it.unbondingId })
            assertEquals(listOf(1L, 0L), entriesList.map { it.unbondingOnHoldRefCount })
        }
        assertEquals(listOf("balance10", "balance11"), msg.entriesList.map { it.balance })
        assertEquals(listOf(10L, 11L), msg.entriesList.map { it.redelegationEntry.creationHeight })
        // The bytes are re-encoded by the Java message before being deserialized, so this checks
        // that the mapper reads bytes the Java library wrote. Plain equality works because these
        // models hold no byte arrays.
        assertEquals(response, RedelegationResponseMapper.deserialize(msg.toByteArray()))
    }

    @Test
    fun stakeAuthorizationEachOneofCase() {
        // One validator list is shared by both authorizations, so the only difference on the wire
        // is which oneof field carries it.
        val validators = StakeAuthorization.Validators(listOf("cosmosvaloper1a", "cosmosvaloper1b"))
        val allow = StakeAuthorization(Coin("stake", "50"), AuthorizationType.AUTHORIZATION_TYPE_DELEGATE, StakeAuthorization.ValidatorsOneOf.AllowList(validators))
        val deny = StakeAuthorization(Coin("stake", "60"), AuthorizationType.AUTHORIZATION_TYPE_REDELEGATE, StakeAuthorization.ValidatorsOneOf.DenyList(validators))

        // The Java validatorsCase shows which oneof field the mapper actually wrote; ALLOW_LIST is
        // expected for the AllowList member.
        val allowMsg = Authz.StakeAuthorization.parseFrom(StakeAuthorizationMapper.serialize(allow))
        assertEquals(Authz.StakeAuthorization.ValidatorsCase.ALLOW_LIST, allowMsg.validatorsCase)
        assertEquals(validators.address, allowMsg.allowList.addressList)
        assertEquals(listOf("stake", "50"), listOf(allowMsg.maxTokens.denom, allowMsg.maxTokens.amount))
        assertEquals(Authz.AuthorizationType.AUTHORIZATION_TYPE_DELEGATE, allowMsg.authorizationType)

        val denyMsg = Authz.StakeAuthorization.parseFrom(StakeAuthorizationMapper.serialize(deny))
        assertEquals(Authz.StakeAuthorization.ValidatorsCase.DENY_LIST, denyMsg.validatorsCase)
        assertEquals(validators.address, denyMsg.denyList.addressList)
        assertEquals(Authz.AuthorizationType.AUTHORIZATION_TYPE_REDELEGATE, denyMsg.authorizationType)

        // Both oneof members must survive the mapper round trip and a JSON round trip through the
        // generated serializer with the default Json configuration.
        for (auth in listOf(allow, deny)) {
            assertEquals(auth, StakeAuthorizationMapper.deserialize(StakeAuthorizationMapper.serialize(auth)))
            assertEquals(auth, Json.decodeFromString(StakeAuthorization.serializer(), Json.encodeToString(StakeAuthorization.serializer(), auth)))
        }
    }

    @Test
    fun enumsCrossByNumberAndUnknownNumbersAreRefused() {
        // Enums are matched across the two models by name, so each BondStatus must encode to a
        // number whose Java constant has the same name and must decode back to itself.
        for (status in BondStatus.entries) {
            assertEquals(status.name, Staking.Validator.parseFrom(ValidatorMapper.serialize(validator(status))).status.name)
            assertEquals(status, ValidatorMapper.deserialize(ValidatorMapper.serialize(validator(status))).status)
        }
        for (type in AuthorizationType.entries) {
            // An empty allow list is enough here, because only the authorization type is under
            // test.
            val auth = StakeAuthorization(Coin("s", "1"), type, StakeAuthorization.ValidatorsOneOf.AllowList(StakeAuthorization.Validators(emptyList())))
            assertEquals(type.name, Authz.StakeAuthorization.parseFrom(StakeAuthorizationMapper.serialize(auth)).authorizationType.name)
            assertEquals(type, StakeAuthorizationMapper.deserialize(StakeAuthorizationMapper.serialize(auth)).authorizationType)
        }
        // setStatusValue writes raw enum number 9, which no BondStatus entry matches, and the
        // mapper is expected to refuse it with IllegalArgumentException.
        val unknown = Staking.Validator.newBuilder().setStatusValue(9).build().toByteArray()
        assertThrows<IllegalArgumentException> { ValidatorMapper.deserialize(unknown) }
    }

    @Test
    fun unsetFieldsReadAsDefaultsAndAnUnsetOneofIsRefused() {
        // Zero bytes decode as a message with nothing set. Nested messages such as description and
        // commission then come back as instances whose fields all hold defaults, not as null.
        val empty = ValidatorMapper.deserialize(ByteArray(0))
        assertEquals(Description("", "", "", "", ""), empty.description)
        // The unset commission update time reads as Timestamp(0, 0).
        assertEquals(Commission(CommissionRates("", "", ""), Timestamp(0L, 0)), empty.commission)
        assertEquals(BondStatus.BOND_STATUS_UNSPECIFIED, empty.status)
        // The unset Any reads with an empty value array.
        assertEquals(0, empty.consensusPubkey.value.size)
        // An authorization with no validators oneof case cannot be mapped to a model member, so
        // deserializing empty input throws NoSuchElementException.
        assertThrows<NoSuchElementException> { StakeAuthorizationMapper.deserialize(ByteArray(0)) }
    }
}
