/*
 * Round-trips ABCI request and response models through their mappers and checks the bytes against
 * the Java Types classes. A shared list builds one request for each case of the Request oneof, and
 * the tests pick entries by index, so the order of that list matters. The first test reads nested
 * fields from several requests and responses. Unsigned values above the signed range should appear
 * as -1 on the Java side. The second test walks every request case and checks that the case number
 * and the bytes survive the trip. It also checks that an unset oneof and unknown enum numbers are
 * refused.
 */
package jobs

import google.protobuf.Duration
import google.protobuf.Timestamp
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import pelveza.abci.*
import pelveza.crypto.ProofOp
import pelveza.crypto.ProofOps
import pelveza.crypto.PublicKey
import pelveza.types.BlockID
import pelveza.types.BlockParams
import pelveza.types.ConsensusParams
import pelveza.types.EvidenceParams
import pelveza.types.Header
import pelveza.types.PartSetHeader
import pelveza.types.ValidatorParams
import pelveza.types.VersionParams
import pelveza.version.Consensus

private val time = Timestamp(1_700_000_000, 9)
/**
 * Turns each Int into a byte, truncating to the low 8 bits, so small test payloads can be written
 * inline.
 */
private fun bs(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
/**
 * Every parameter has a distinct small number, so asserts can identify which field came through;
 * the version app value 7 is checked on the Java side in the first test.
 */
private val params = ConsensusParams(
    BlockParams(1, 2), EvidenceParams(3, Duration(4, 5), 6), ValidatorParams(listOf("ed25519")), VersionParams(7u),
)
/**
 * The key uses the secp256k1 oneof case with a single byte 1, which the init-chain check reads
 * back as the first key byte.
 */
private val update = ValidatorUpdate(PublicKey(PublicKey.SumOneOf.Secp256K1(bs(1))), 10)
/**
 * The misbehavior uses the light-client-attack type, which the begin-block check compares against
 * the Java enum.
 */
private val misbehavior = Misbehavior(MisbehaviorType.LIGHT_CLIENT_ATTACK, Validator(bs(2), 5), 8, time, 50)
/**
 * The two attributes differ in their index flag, true then false, so the flag is seen to travel
 * per attribute.
 */
private val events = listOf(Event("transfer", listOf(EventAttribute("sender", "addr1", true), EventAttribute("amount", "5", false))))
private val header = Header(
    Consensus(1u, 2u), "chain-1", 3, time, BlockID(bs(4), PartSetHeader(1u, bs(5))),
    bs(6), bs(7), bs(8), bs(9), bs(10), bs(11), bs(12), bs(13), bs(14),
)

// One request per oneof case, every field set.
private val requests = listOf(
    RequestEcho("hi"), RequestFlush(), RequestInfo("1.0", ULong.MAX_VALUE, 8u, "2.0"),
    RequestInitChain(time, "chain-1", params, listOf(update), bs(1, 2), 5),
    RequestQuery(bs(3), "/store/key", 4, true),
    RequestBeginBlock(bs(4), header, CommitInfo(2, listOf(VoteInfo(Validator(bs(5), 6), true))), listOf(misbehavior)),
    RequestCheckTx(bs(6), CheckTxType.RECHECK), RequestDeliverTx(bs(7)), RequestEndBlock(8), RequestCommit(),
    RequestListSnapshots(), RequestOfferSnapshot(Snapshot(ULong.MAX_VALUE, 1u, 2u, bs(8), bs(9)), bs(10)),
    RequestLoadSnapshotChunk(ULong.MAX_VALUE, UInt.MAX_VALUE, 3u), RequestApplySnapshotChunk(UInt.MAX_VALUE, bs(11), "peer"),
    RequestPrepareProposal(
        1_000, listOf(bs(12), bs(13)), ExtendedCommitInfo(1, listOf(ExtendedVoteInfo(Validator(bs(14), 1), true, bs(15)))),
        listOf(misbehavior), 9, time, bs(16), bs(17),
    ),
    RequestProcessProposal(listOf(bs(18)), CommitInfo(0, emptyList()), listOf(misbehavior), bs(19), 10, time, bs(20), bs(21)),
).map {
    // Wraps each request in the oneof member for its type. The list order fixes the indices used
    // below: 2 is Info, 3 InitChain, 5 BeginBlock, 13 ApplySnapshotChunk, 14 PrepareProposal. The
    // else branch casts, because all the other types are matched above it.
    Request(when (it) {
        is RequestEcho -> Request.ValueOneOf.Echo(it)
        is RequestFlush -> Request.ValueOneOf.Flush(it)
        is RequestInfo -> Request.ValueOneOf.Info(it)
        is RequestInitChain -> Request.ValueOneOf.InitChain(it)
        is RequestQuery -> Request.ValueOneOf.Query(it)
        is RequestBeginBlock -> Request.ValueOneOf.BeginBlock(it)
        is RequestCheckTx -> Request.ValueOneOf.CheckTx(it)
        is RequestDeliverTx -> Request.ValueOneOf.DeliverTx(it)
        is RequestEndBlock -> Request.ValueOneOf.EndBlock(it)
        is RequestCommit -> Request.ValueOneOf.Commit(it)
        is RequestListSnapshots -> Request.ValueOneOf.ListSnapshots(it)
        is RequestOfferSnapshot -> Request.ValueOneOf.OfferSnapshot(it)
        is RequestLoadSnapshotChunk -> Request.ValueOneOf.LoadSnapshotChunk(it)
        is RequestApplySnapshotChunk -> Request.ValueOneOf.ApplySnapshotChunk(it)
        is RequestPrepareProposal -> Request.ValueOneOf.PrepareProposal(it)
        else -> Request.ValueOneOf.ProcessProposal(it as RequestProcessProposal)
    })
}

class AbciTest {

    @Test
    fun `requests through the oneof and responses with events go through their mappers`() {
        // Index 5 is the begin-block request; its header, misbehavior list and commit votes are
        // read through the Java oneof accessor.
        val begin = Types.Request.parseFrom(RequestMapper.serialize(requests[5])).beginBlock
        assertEquals("chain-1", begin.header.chainId)
        assertEquals(Types.MisbehaviorType.LIGHT_CLIENT_ATTACK, begin.getByzantineValidators(0).type)
        assertEquals(6L, begin.lastCommitInfo.getVotes(0).validator.power)
        val init = Types.Request.parseFrom(RequestMapper.serialize(requests[3])).initChain
        assertEquals(5L, init.consensusParams.evidence.maxAgeDuration.nanos.toLong())
        // The validator update's secp256k1 key was bs(1), so its first byte reads as 1.
        assertEquals(1, init.getValidators(0).pubKey.secp256K1.byteAt(0).toInt())
        val prepare = Types.Request.parseFrom(RequestMapper.serialize(requests[14])).prepareProposal
        // The vote extension of the only extended vote was bs(15).
        assertEquals(15, prepare.localLastCommit.getVotes(0).voteExtension.byteAt(0).toInt())
        assertEquals(13, prepare.getTxs(1).byteAt(0).toInt())
        // The info request's second argument is ULong.MAX_VALUE, which reads as the signed long
        // -1.
        assertEquals(-1L, Types.Request.parseFrom(RequestMapper.serialize(requests[2])).info.blockVersion)
        // The apply-chunk index is UInt.MAX_VALUE, which reads as the signed int -1.
        assertEquals(-1, Types.Request.parseFrom(RequestMapper.serialize(requests[13])).applySnapshotChunk.index)

        // The response code is UInt.MAX_VALUE, so the Java code field should read -1.
        val checkTx = ResponseCheckTx(UInt.MAX_VALUE, bs(1), "log", "info", 10, 5, events, "sdk", "sender", 7, "full")
        val checkTxJava = Types.ResponseCheckTx.parseFrom(ResponseCheckTxMapper.serialize(checkTx))
        assertEquals(-1, checkTxJava.code)
        assertEquals("addr1", checkTxJava.getEvents(0).getAttributes(0).value)
        assertEquals("full", checkTxJava.mempoolError)
        // The round trip is compared as bytes, because the response holds byte arrays that data
        // class equality would compare by reference.
        assertArrayEquals(ResponseCheckTxMapper.serialize(checkTx), ResponseCheckTxMapper.serialize(ResponseCheckTxMapper.deserialize(ResponseCheckTxMapper.serialize(checkTx))))

        val endBlock = ResponseEndBlock(listOf(update), params, events)
        val endBlockJava = Types.ResponseEndBlock.parseFrom(ResponseEndBlockMapper.serialize(endBlock))
        assertEquals(7L, endBlockJava.consensusParamUpdates.version.app)
        assertEquals(false, endBlockJava.getEvents(0).getAttributes(1).index)
        assertArrayEquals(ResponseEndBlockMapper.serialize(endBlock), ResponseEndBlockMapper.serialize(ResponseEndBlockMapper.deserialize(ResponseEndBlockMapper.serialize(endBlock))))

        // The refetch list mixes UInt.MAX_VALUE and 1, which the Java side reads as -1 and 1.
        val apply = ResponseApplySnapshotChunk(ResponseApplySnapshotChunk.Result.RETRY_SNAPSHOT, listOf(UInt.MAX_VALUE, 1u), listOf("peer"))
        val applyJava = Types.ResponseApplySnapshotChunk.parseFrom(ResponseApplySnapshotChunkMapper.serialize(apply))
        assertEquals(Types.ResponseApplySnapshotChunk.Result.RETRY_SNAPSHOT, applyJava.result)
        assertEquals(listOf(-1, 1), applyJava.refetchChunksList)
        // Plain equality works here because this response holds only an enum and lists of numbers
        // and strings.
        assertEquals(apply, ResponseApplySnapshotChunkMapper.deserialize(ResponseApplySnapshotChunkMapper.serialize(apply)))

        val query = ResponseQuery(1u, "log", "info", 2, bs(1), bs(2), ProofOps(listOf(ProofOp("t", bs(3), bs(4)))), 5, "sdk")
        assertEquals("t", Types.ResponseQuery.parseFrom(ResponseQueryMapper.serialize(query)).proofOps.getOps(0).type)
        val snapshots = ResponseListSnapshots(listOf(Snapshot(1u, 2u, 3u, bs(4), bs(5))))
        assertEquals(3, Types.ResponseListSnapshots.parseFrom(ResponseListSnapshotsMapper.serialize(snapshots)).getSnapshots(0).chunks)
        val status = ResponseProcessProposal(ResponseProcessProposal.ProposalStatus.REJECT)
        assertEquals(status, ResponseProcessProposalMapper.deserialize(ResponseProcessProposalMapper.serialize(status)))
    }

    @Test
    fun `each request case keeps its case, an unset request and unknown enum numbers fail`() {
        for ((i, request) in requests.withIndex()) {
            val bytes = RequestMapper.serialize(request)
            // The test expects request i to be written under oneof field number i + 1, so list
            // order and field numbering must stay aligned.
            assertEquals(i + 1, Types.Request.parseFrom(bytes).valueCase.number)
            val back = RequestMapper.deserialize(bytes)
            // Only the oneof member class is compared, because the requests contain byte arrays.
            assertEquals(request.value::class, back.value::class)
            // Re-serializing the deserialized request must give the same bytes, which stands in
            // for full equality.
            assertArrayEquals(bytes, RequestMapper.serialize(back))
        }
        // Empty input leaves the Request oneof unset, so no model member can be chosen.
        assertThrows<NoSuchElementException> { RequestMapper.deserialize(ByteArray(0)) }
        // Status number 99 matches no ProposalStatus entry and must be refused when deserializing.
        val status = Types.ResponseProcessProposal.newBuilder().setStatusValue(99).build().toByteArray()
        assertThrows<IllegalArgumentException> { ResponseProcessProposalMapper.deserialize(status) }
        assertThrows<NoSuchElementException> { ResponseApplySnapshotChunk.Result.forNumber(99) }
    }
}
