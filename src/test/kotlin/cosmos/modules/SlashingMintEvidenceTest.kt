/*
 * Tests slashing and mint genesis states and the evidence submit messages against the Java
 * generated classes. Each value is serialized by its mapper, parsed by Java, checked field by
 * field, then decoded back with the mapper and compared. The evidence test nests one message in
 * another: an Equivocation is serialized, wrapped in an Any and submitted, so the Java side parses
 * twice. The last test decodes empty input to show which defaults unset fields take.
 */
package jobs

import cosmos.evidence.v1beta1.Equivocation
import cosmos.evidence.v1beta1.EquivocationMapper
import cosmos.evidence.v1beta1.Evidence
import cosmos.evidence.v1beta1.MsgSubmitEvidence
import cosmos.evidence.v1beta1.MsgSubmitEvidenceMapper
import cosmos.evidence.v1beta1.MsgSubmitEvidenceResponse
import cosmos.evidence.v1beta1.MsgSubmitEvidenceResponseMapper
import cosmos.mint.v1beta1.Minter
import cosmos.slashing.v1beta1.MissedBlock
import cosmos.slashing.v1beta1.SigningInfo
import cosmos.slashing.v1beta1.ValidatorMissedBlocks
import cosmos.slashing.v1beta1.ValidatorSigningInfo
import google.protobuf.Any
import google.protobuf.Duration
import google.protobuf.Timestamp
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import cosmos.evidence.v1beta1.Tx as EvidenceTx
import cosmos.mint.v1beta1.Genesis as MintGenesisProto
import cosmos.mint.v1beta1.GenesisState as MintGenesis
import cosmos.mint.v1beta1.GenesisStateMapper as MintGenesisMapper
import cosmos.mint.v1beta1.Params as MintParams
import cosmos.slashing.v1beta1.Genesis as SlashingGenesisProto
import cosmos.slashing.v1beta1.GenesisState as SlashingGenesis
import cosmos.slashing.v1beta1.GenesisStateMapper as SlashingGenesisMapper
import cosmos.slashing.v1beta1.Params as SlashingParams

class SlashingMintEvidenceTest {

    /**
     * Positional order: signed blocks window 100, min signed per window, downtime jail duration of
     * 600 s plus 7 ns, slash fraction for double sign, slash fraction for downtime. The three
     * fractions are one-byte arrays 5, 1 and 2, so each can be told apart by its first byte.
     */
    private val slashingParams = SlashingParams(100L, byteArrayOf(5), Duration(600L, 7), byteArrayOf(1), byteArrayOf(2))

    @Test
    fun slashingGenesisWithSigningInfoAndParams() {
        // Positional order: address, start height 10, index offset 3, jailed-until time,
        // tombstoned, missed blocks counter 4.
        val info = ValidatorSigningInfo("valcons1a", 10L, 3L, Timestamp(1_700_000_000L, 9), true, 4L)
        val genesis = SlashingGenesis(
            slashingParams, listOf(SigningInfo("valcons1a", info)),
            listOf(ValidatorMissedBlocks("valcons1a", listOf(MissedBlock(1L, true), MissedBlock(2L, false)))),
        )
        val bytes = SlashingGenesisMapper.serialize(genesis)
        val msg = SlashingGenesisProto.GenesisState.parseFrom(bytes)
        assertEquals(100L, msg.params.signedBlocksWindow)
        // Reads the first byte of each bytes field in the order min signed, double sign, downtime,
        // expecting 5, 1, 2 as set in slashingParams.
        assertEquals(listOf(5, 1, 2), listOf(msg.params.minSignedPerWindow, msg.params.slashFractionDoubleSign, msg.params.slashFractionDowntime).map { it.byteAt(0).toInt() })
        assertEquals(600L to 7, msg.params.downtimeJailDuration.seconds to msg.params.downtimeJailDuration.nanos)
        val signing = msg.signingInfosList.single().validatorSigningInfo
        assertEquals("valcons1a", msg.signingInfosList.single().address)
        assertEquals(listOf(10L, 3L, 4L), listOf(signing.startHeight, signing.indexOffset, signing.missedBlocksCounter))
        assertEquals(1_700_000_000L to 9, signing.jailedUntil.seconds to signing.jailedUntil.nanos)
        assertEquals(true, signing.tombstoned)
        // Missed blocks keep their order and both booleans, including the false entry at index 2.
        assertEquals(listOf(1L to true, 2L to false), msg.missedBlocksList.single().missedBlocksList.map { it.index to it.missed })
        val back = SlashingGenesisMapper.deserialize(bytes)
        // Only signing infos are compared as objects; the whole genesis, whose params hold byte
        // arrays, is checked through the re-encoded bytes that follow.
        assertEquals(genesis.signingInfos, back.signingInfos)
        assertArrayEquals(bytes, SlashingGenesisMapper.serialize(back))
    }

    @Test
    fun mintGenesis() {
        // The last Params argument, blocks per year, is ULong.MAX_VALUE; Java's signed long reads
        // those 64 bits as -1.
        val genesis = MintGenesis(Minter("0.13", "1000.5"), MintParams("stake", "0.13", "0.20", "0.07", "0.67", ULong.MAX_VALUE))
        val msg = MintGenesisProto.GenesisState.parseFrom(MintGenesisMapper.serialize(genesis))
        // Decimal values stay strings on both sides, so 0.13 and 1000.5 come back with identical
        // text.
        assertEquals("0.13" to "1000.5", msg.minter.inflation to msg.minter.annualProvisions)
        assertEquals(listOf("stake", "0.13", "0.20", "0.07", "0.67"), msg.params.run { listOf(mintDenom, inflationRateChange, inflationMax, inflationMin, goalBonded) })
        assertEquals(-1L, msg.params.blocksPerYear)
        assertEquals(genesis, MintGenesisMapper.deserialize(msg.toByteArray()))
    }

    @Test
    fun submittedEvidenceAsAny() {
        // Positional order: height 5, time, power 9, consensus address.
        val equivocation = Equivocation(5L, Timestamp(1_600_000_000L, 1), 9L, "valcons1b")
        // The Equivocation is serialized first and its bytes become the Any value, so the submit
        // message carries it as opaque bytes.
        val submit = MsgSubmitEvidence("cosmos1sub", Any("/cosmos.evidence.v1beta1.Equivocation", EquivocationMapper.serialize(equivocation)))
        val bytes = MsgSubmitEvidenceMapper.serialize(submit)
        val msg = EvidenceTx.MsgSubmitEvidence.parseFrom(bytes)
        assertEquals("cosmos1sub", msg.submitter)
        assertEquals("/cosmos.evidence.v1beta1.Equivocation", msg.evidence.typeUrl)
        // The Java side parses the Any value bytes a second time to reach the inner evidence.
        val inner = Evidence.Equivocation.parseFrom(msg.evidence.value)
        assertEquals(listOf(5L, 1_600_000_000L, 9L), listOf(inner.height, inner.time.seconds, inner.power))
        assertEquals("valcons1b", inner.consensusAddress)
        val back = MsgSubmitEvidenceMapper.deserialize(bytes)
        // Decoding the outer message returns the same Any bytes, which the Equivocation mapper
        // then reads back into an equal value.
        assertEquals(equivocation, EquivocationMapper.deserialize(back.evidence.value))
        assertArrayEquals(bytes, MsgSubmitEvidenceMapper.serialize(back))

        // Only the hash bytes 7 and 8 are checked, in the Kotlin-to-Java direction.
        val response = EvidenceTx.MsgSubmitEvidenceResponse.parseFrom(MsgSubmitEvidenceResponseMapper.serialize(MsgSubmitEvidenceResponse(byteArrayOf(7, 8))))
        assertArrayEquals(byteArrayOf(7, 8), response.hash.toByteArray())
    }

    @Test
    fun unsetMessageFieldsReadAsDefaults() {
        // Empty input yields non-null params with a zero Duration and an empty byte array, plus an
        // empty signing info list.
        val empty = SlashingGenesisMapper.deserialize(ByteArray(0))
        assertEquals(Duration(0L, 0), empty.params.downtimeJailDuration)
        assertEquals(0, empty.params.minSignedPerWindow.size)
        assertEquals(emptyList<SigningInfo>(), empty.signingInfos)
        // An unset evidence field decodes to an Any with an empty type URL and an empty value, not
        // to null.
        val submit = MsgSubmitEvidenceMapper.deserialize(ByteArray(0))
        assertEquals("" to 0, submit.evidence.typeUrl to submit.evidence.value.size)
    }
}
