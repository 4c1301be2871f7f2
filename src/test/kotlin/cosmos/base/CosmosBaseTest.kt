/*
 * Covers the shared base types: coins and decimals, pagination, the node query service's block and
 * validator messages, tx search results with logs and events, key-value pairs, store commit info,
 * snapshots and the reflection descriptors. Each value is written with its Kotlin mapper and
 * parsed with protobuf-java to check individual fields, including how unsigned extremes show up as
 * negative Java numbers. It is then read back through the mapper. Messages that hold byte arrays
 * are compared by re-serialized bytes. Messages without byte arrays are compared with equality.
 * The last tests show that message fields absent from the input decode as default objects.
 */
package jobs

import cosmos.base.abci.v1beta1.ABCIMessageLog
import cosmos.base.abci.v1beta1.Abci
import cosmos.base.abci.v1beta1.Attribute
import cosmos.base.abci.v1beta1.SearchTxsResult
import cosmos.base.abci.v1beta1.SearchTxsResultMapper
import cosmos.base.abci.v1beta1.StringEvent
import cosmos.base.abci.v1beta1.TxResponse
import cosmos.base.kv.v1beta1.Kv
import cosmos.base.kv.v1beta1.Pair
import cosmos.base.kv.v1beta1.Pairs
import cosmos.base.kv.v1beta1.PairsMapper
import cosmos.base.pelveza.v1beta1.Block
import cosmos.base.pelveza.v1beta1.GetBlockByHeightResponse
import cosmos.base.pelveza.v1beta1.GetBlockByHeightResponseMapper
import cosmos.base.pelveza.v1beta1.GetLatestValidatorSetRequest
import cosmos.base.pelveza.v1beta1.GetLatestValidatorSetRequestMapper
import cosmos.base.pelveza.v1beta1.GetLatestValidatorSetResponse
import cosmos.base.pelveza.v1beta1.GetLatestValidatorSetResponseMapper
import cosmos.base.pelveza.v1beta1.Header
import cosmos.base.pelveza.v1beta1.Module
import cosmos.base.pelveza.v1beta1.ProofOp
import cosmos.base.pelveza.v1beta1.ProofOpMapper
import cosmos.base.pelveza.v1beta1.Query
import cosmos.base.pelveza.v1beta1.Validator
import cosmos.base.pelveza.v1beta1.VersionInfo
import cosmos.base.pelveza.v1beta1.VersionInfoMapper
import cosmos.base.query.v1beta1.PageRequest
import cosmos.base.query.v1beta1.PageResponse
import cosmos.base.reflection.v2alpha1.AuthnDescriptor
import cosmos.base.reflection.v2alpha1.CodecDescriptor
import cosmos.base.reflection.v2alpha1.GetAuthnDescriptorResponse
import cosmos.base.reflection.v2alpha1.GetAuthnDescriptorResponseMapper
import cosmos.base.reflection.v2alpha1.GetCodecDescriptorResponse
import cosmos.base.reflection.v2alpha1.GetCodecDescriptorResponseMapper
import cosmos.base.reflection.v2alpha1.GetQueryServicesDescriptorResponse
import cosmos.base.reflection.v2alpha1.GetQueryServicesDescriptorResponseMapper
import cosmos.base.reflection.v2alpha1.InterfaceDescriptor
import cosmos.base.reflection.v2alpha1.MsgDescriptor
import cosmos.base.reflection.v2alpha1.QueryMethodDescriptor
import cosmos.base.reflection.v2alpha1.QueryServiceDescriptor
import cosmos.base.reflection.v2alpha1.QueryServicesDescriptor
import cosmos.base.reflection.v2alpha1.Reflection
import cosmos.base.reflection.v2alpha1.SigningModeDescriptor
import cosmos.base.reflection.v2alpha1.TxDescriptor
import cosmos.base.reflection.v2alpha1.TxDescriptorMapper
import cosmos.base.snapshots.v1beta1.Metadata
import cosmos.base.snapshots.v1beta1.Snapshot
import cosmos.base.snapshots.v1beta1.SnapshotMapper
import cosmos.base.snapshots.v1beta1.SnapshotOuterClass
import cosmos.base.store.v1beta1.CommitID
import cosmos.base.store.v1beta1.CommitInfo
import cosmos.base.store.v1beta1.CommitInfoMapper
import cosmos.base.store.v1beta1.CommitInfoOuterClass
import cosmos.base.store.v1beta1.StoreInfoMapper
import cosmos.base.v1beta1.Coin
import cosmos.base.v1beta1.CoinMapper
import cosmos.base.v1beta1.CoinOuterClass
import cosmos.base.v1beta1.DecCoin
import cosmos.base.v1beta1.DecCoinMapper
import cosmos.base.v1beta1.DecProto
import cosmos.base.v1beta1.DecProtoMapper
import cosmos.base.v1beta1.IntProto
import cosmos.base.v1beta1.IntProtoMapper
import google.protobuf.Any
import google.protobuf.Timestamp
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import pelveza.abci.Event
import pelveza.abci.EventAttribute
import pelveza.types.BlockID
import pelveza.types.BlockIDFlag
import pelveza.types.Commit
import pelveza.types.CommitSig
import pelveza.types.Data
import pelveza.types.EvidenceList
import pelveza.types.PartSetHeader
import pelveza.version.Consensus

class CosmosBaseTest {

    /**
     * This single array is reused as every hash, key and signature in the file. Assertions can
     * compare against it no matter which field it went into.
     */
    private val hash = byteArrayOf(1, 2, 3)

    @Test
    fun coinsAndPagination() {
        val coinMsg = CoinOuterClass.Coin.parseFrom(CoinMapper.serialize(Coin("stake", "100")))
        assertEquals(listOf("stake", "100"), listOf(coinMsg.denom, coinMsg.amount))
        assertEquals(Coin("stake", "100"), CoinMapper.deserialize(coinMsg.toByteArray()))
        val decMsg = CoinOuterClass.DecCoin.parseFrom(DecCoinMapper.serialize(DecCoin("atom", "0.5")))
        assertEquals(listOf("atom", "0.5"), listOf(decMsg.denom, decMsg.amount))
        assertEquals(DecCoin("atom", "0.5"), DecCoinMapper.deserialize(decMsg.toByteArray()))
        // The numeric text "7" is carried as a plain string in the int field. The mapper does not
        // parse or reformat it.
        assertEquals("7", CoinOuterClass.IntProto.parseFrom(IntProtoMapper.serialize(IntProto("7"))).int)
        assertEquals(IntProto("7"), IntProtoMapper.deserialize(IntProtoMapper.serialize(IntProto("7"))))
        assertEquals("1.5", CoinOuterClass.DecProto.parseFrom(DecProtoMapper.serialize(DecProto("1.5"))).dec)
        assertEquals(DecProto("1.5"), DecProtoMapper.deserialize(DecProtoMapper.serialize(DecProto("1.5"))))

        // The PageRequest holds key, offset, limit, count total and reverse. An offset of
        // ULong.MAX_VALUE is expected back as -1L on the Java side.
        val req = GetLatestValidatorSetRequest(PageRequest(hash, ULong.MAX_VALUE, 10uL, true, true))
        val reqMsg = Query.GetLatestValidatorSetRequest.parseFrom(GetLatestValidatorSetRequestMapper.serialize(req)).pagination
        assertArrayEquals(hash, reqMsg.key.toByteArray())
        assertEquals(listOf(-1L, 10L), listOf(reqMsg.offset, reqMsg.limit))
        assertTrue(reqMsg.countTotal && reqMsg.reverse)
        val reqBack = GetLatestValidatorSetRequestMapper.deserialize(GetLatestValidatorSetRequestMapper.serialize(req)).pagination
        // Copying the decoded key into the original lets the remaining fields be compared by
        // equality. The key's content is then checked separately on the next line.
        assertEquals(req.pagination.copy(key = reqBack.key), reqBack)
        assertArrayEquals(hash, reqBack.key)

        // The arguments are address, public key, voting power and proposer priority. The negative
        // priority, -2, checks that a signed int64 keeps its sign through the round trip.
        val validator = Validator("cosmosvalcons1x", Any("/cosmos.crypto.ed25519.PubKey", hash), 5L, -2L)
        // The arguments are block height, validators and pagination. PageResponse holds the next
        // key and a total of ULong.MAX_VALUE, which protobuf-java reports as -1L.
        val res = GetLatestValidatorSetResponse(9L, listOf(validator), PageResponse(hash, ULong.MAX_VALUE))
        val bytes = GetLatestValidatorSetResponseMapper.serialize(res)
        val resMsg = Query.GetLatestValidatorSetResponse.parseFrom(bytes)
        assertEquals(9L, resMsg.blockHeight)
        val v = resMsg.validatorsList.single()
        assertEquals(listOf("cosmosvalcons1x", "/cosmos.crypto.ed25519.PubKey"), listOf(v.address, v.pubKey.typeUrl))
        assertEquals(listOf(5L, -2L), listOf(v.votingPower, v.proposerPriority))
        assertArrayEquals(hash, resMsg.pagination.nextKey.toByteArray())
        assertEquals(-1L, resMsg.pagination.total)
        assertArrayEquals(bytes, GetLatestValidatorSetResponseMapper.serialize(GetLatestValidatorSetResponseMapper.deserialize(bytes)))
    }

    @Test
    fun txResponseWithLogsAndEvents() {
        // The message index is UInt.MAX_VALUE, which surfaces as -1 in protobuf-java's int
        // accessor, as checked below.
        val log = ABCIMessageLog(UInt.MAX_VALUE, "ok", listOf(StringEvent("transfer", listOf(Attribute("amount", "5stake")))))
        val event = Event("message", listOf(EventAttribute("action", "send", true)))
        // The positional arguments are height, tx hash, codespace, code, data, raw log, logs,
        // info, gas wanted, gas used, tx, timestamp and events. They match the order of the
        // assertions further down. The code is UInt.MAX_VALUE, so it reads back as -1.
        val tx = TxResponse(
            12L, "ABCD", "sdk", UInt.MAX_VALUE, "0A00", "[]", listOf(log), "info", 200L, 150L,
            Any("/cosmos.tx.v1beta1.Tx", hash), "2024-01-01T00:00:00Z", listOf(event),
        )
        // The SearchTxsResult arguments are total count, count, page number, page total, limit and
        // txs. Only the page number uses ULong.MAX_VALUE, so only it reads as -1L.
        val bytes = SearchTxsResultMapper.serialize(SearchTxsResult(1uL, 1uL, ULong.MAX_VALUE, 2uL, 50uL, listOf(tx)))
        val msg = Abci.SearchTxsResult.parseFrom(bytes)
        assertEquals(listOf(1L, 1L, -1L, 2L, 50L), listOf(msg.totalCount, msg.count, msg.pageNumber, msg.pageTotal, msg.limit))
        val t = msg.txsList.single()
        assertEquals(listOf(12L, 200L, 150L), listOf(t.height, t.gasWanted, t.gasUsed))
        assertEquals(listOf("ABCD", "sdk", "0A00", "[]", "info", "2024-01-01T00:00:00Z"), listOf(t.txhash, t.codespace, t.data, t.rawLog, t.info, t.timestamp))
        assertEquals(-1, t.code)
        assertEquals("/cosmos.tx.v1beta1.Tx", t.tx.typeUrl)
        assertArrayEquals(hash, t.tx.value.toByteArray())
        val l = t.logsList.single()
        assertEquals(listOf(-1, "ok", "transfer", "5stake"), listOf(l.msgIndex, l.log, l.eventsList.single().type, l.eventsList.single().attributesList.single().value))
        val e = t.eventsList.single()
        // The event attribute's index flag is set to true. A value that is not the default has to
        // be written, so the check shows the boolean is actually encoded.
        assertEquals(listOf("message", "action", "send", true), listOf(e.type, e.attributesList.single().key, e.attributesList.single().value, e.attributesList.single().index))
        assertArrayEquals(bytes, SearchTxsResultMapper.serialize(SearchTxsResultMapper.deserialize(bytes)))
    }

    @Test
    fun nodeServiceBlock() {
        val blockId = BlockID(hash, PartSetHeader(UInt.MAX_VALUE, hash))
        val time = Timestamp(1_700_000_000L, 5)
        // The consensus version puts ULong.MAX_VALUE in the block field and 1 in the app field, so
        // the two are told apart when they are read back as -1L and 1L.
        val version = Consensus(ULong.MAX_VALUE, 1uL)
        val commit = Commit(8L, 1, blockId, listOf(CommitSig(BlockIDFlag.BLOCK_ID_FLAG_COMMIT, hash, time, hash)))
        val data = Data(listOf(hash))
        // In this header the second-to-last hash slot holds byteArrayOf(4) and the proposer
        // address is a string. The line after it is the other Header type, whose last byte array
        // is the proposer address. This lets the test confirm which header ended up where.
        val header = Header(version, "chain-1", 9L, time, blockId, hash, hash, hash, hash, hash, hash, hash, byteArrayOf(4), "cosmosvalcons1x")
        val nodeHeader = pelveza.types.Header(version, "chain-1", 9L, time, blockId, hash, hash, hash, hash, hash, hash, hash, hash, byteArrayOf(5))
        // The response carries the same block id and data in two forms. One is built from the
        // node's Block type and one from this module's Block, so it is serialized under two
        // different field types.
        val res = GetBlockByHeightResponse(
            blockId, pelveza.types.Block(nodeHeader, data, EvidenceList(emptyList()), commit),
            Block(header, data, EvidenceList(emptyList()), commit),
        )
        val bytes = GetBlockByHeightResponseMapper.serialize(res)
        val msg = Query.GetBlockByHeightResponse.parseFrom(bytes)
        assertArrayEquals(hash, msg.blockId.hash.toByteArray())
        assertArrayEquals(byteArrayOf(5), msg.block.header.proposerAddress.toByteArray())
        val h = msg.sdkBlock.header
        assertEquals(listOf(-1L, 1L), listOf(h.version.block, h.version.app))
        assertEquals(listOf("chain-1", 9L, 1_700_000_000L, 5), listOf(h.chainId, h.height, h.time.seconds, h.time.nanos))
        assertEquals(-1, h.lastBlockId.partSetHeader.total)
        // Byte arrays are turned into lists so that list equality compares content rather than
        // array identity.
        assertEquals(
            listOf(hash, hash, hash, hash, hash, hash, hash).map { it.toList() },
            listOf(h.lastCommitHash, h.dataHash, h.validatorsHash, h.nextValidatorsHash, h.consensusHash, h.appHash, h.lastResultsHash).map { it.toByteArray().toList() },
        )
        assertArrayEquals(byteArrayOf(4), h.evidenceHash.toByteArray())
        assertEquals("cosmosvalcons1x", h.proposerAddress)
        assertArrayEquals(hash, msg.sdkBlock.data.txsList.single().toByteArray())
        assertEquals(8L, msg.sdkBlock.lastCommit.height)
        // The commit flag goes on the wire as its enum number. The generated accessor exposes that
        // number, which the test expects to be 2.
        assertEquals(2, msg.sdkBlock.lastCommit.signaturesList.single().blockIdFlagValue)
        // The evidence list is empty, yet the message still counts as present. This shows the
        // mapper writes an empty evidence message instead of leaving the field out.
        assertTrue(msg.sdkBlock.hasEvidence())
        // The whole block response, with both block forms, must re-serialize to exactly the bytes
        // it was decoded from.
        assertArrayEquals(bytes, GetBlockByHeightResponseMapper.serialize(GetBlockByHeightResponseMapper.deserialize(bytes)))

        // The VersionInfo arguments are name, app name, version, git commit, build tags, go
        // version, build deps and SDK version, as the next assertion lists them.
        val info = VersionInfo("app", "appd", "1.0", "abc", "ledger", "go1.21", listOf(Module("mod", "v1", "h1")), "0.47")
        val infoMsg = Query.VersionInfo.parseFrom(VersionInfoMapper.serialize(info))
        assertEquals(listOf("app", "appd", "1.0", "abc", "ledger", "go1.21", "0.47"), listOf(infoMsg.name, infoMsg.appName, infoMsg.version, infoMsg.gitCommit, infoMsg.buildTags, infoMsg.goVersion, infoMsg.cosmosSdkVersion))
        assertEquals(listOf("mod", "v1", "h1"), infoMsg.buildDepsList.single().let { listOf(it.path, it.version, it.sum) })
        assertEquals(info, VersionInfoMapper.deserialize(infoMsg.toByteArray()))
    }

    @Test
    fun kvStoreSnapshotAndReflection() {
        // A single pair whose key and value differ makes it possible to check that the value lands
        // in the value field.
        val pairsMsg = Kv.Pairs.parseFrom(PairsMapper.serialize(Pairs(listOf(Pair(hash, byteArrayOf(9))))))
        assertArrayEquals(byteArrayOf(9), pairsMsg.pairsList.single().value.toByteArray())
        // Pairs hold byte arrays, so the round trip is judged by comparing protobuf-java's bytes
        // with the mapper's re-serialized bytes.
        assertArrayEquals(pairsMsg.toByteArray(), PairsMapper.serialize(PairsMapper.deserialize(pairsMsg.toByteArray())))

        // The commit info has version 5 and one store. The store's commit id has version 4, so the
        // two version fields can be told apart on read.
        val commitMsg = CommitInfoOuterClass.CommitInfo.parseFrom(CommitInfoMapper.serialize(CommitInfo(5L, listOf(cosmos.base.store.v1beta1.StoreInfo("bank", CommitID(4L, hash))))))
        assertEquals(listOf(5L, "bank", 4L), listOf(commitMsg.version, commitMsg.storeInfosList.single().name, commitMsg.storeInfosList.single().commitId.version))
        assertArrayEquals(hash, commitMsg.storeInfosList.single().commitId.hash.toByteArray())
        assertArrayEquals(commitMsg.toByteArray(), CommitInfoMapper.serialize(CommitInfoMapper.deserialize(commitMsg.toByteArray())))

        // The Snapshot arguments are height, format, chunks, hash and metadata. Height and format
        // sit at their unsigned maximums and read back as -1L and -1. The chunk count, 3, stays
        // positive.
        val snapMsg = SnapshotOuterClass.Snapshot.parseFrom(SnapshotMapper.serialize(Snapshot(ULong.MAX_VALUE, UInt.MAX_VALUE, 3u, hash, Metadata(listOf(hash)))))
        assertEquals(-1L, snapMsg.height)
        assertEquals(listOf(-1, 3), listOf(snapMsg.format, snapMsg.chunks))
        assertArrayEquals(hash, snapMsg.metadata.chunkHashesList.single().toByteArray())
        assertArrayEquals(snapMsg.toByteArray(), SnapshotMapper.serialize(SnapshotMapper.deserialize(snapMsg.toByteArray())))

        val method = QueryMethodDescriptor("Balance", "/cosmos.bank.v1beta1.Query/Balance")
        // Services, methods and descriptors hold only strings, booleans and ints, so these round
        // trips can be checked with plain equality.
        val queries = GetQueryServicesDescriptorResponse(QueryServicesDescriptor(listOf(QueryServiceDescriptor("cosmos.bank.v1beta1.Query", true, listOf(method)))))
        val service = Reflection.GetQueryServicesDescriptorResponse.parseFrom(GetQueryServicesDescriptorResponseMapper.serialize(queries)).queries.queryServicesList.single()
        assertEquals(listOf("cosmos.bank.v1beta1.Query", true, "Balance", "/cosmos.bank.v1beta1.Query/Balance"), listOf(service.fullname, service.isModule, service.methodsList.single().name, service.methodsList.single().fullQueryPath))
        assertEquals(queries, GetQueryServicesDescriptorResponseMapper.deserialize(GetQueryServicesDescriptorResponseMapper.serialize(queries)))
        val codec = GetCodecDescriptorResponse(CodecDescriptor(listOf(InterfaceDescriptor("cosmos.crypto.PubKey"))))
        assertEquals("cosmos.crypto.PubKey", Reflection.GetCodecDescriptorResponse.parseFrom(GetCodecDescriptorResponseMapper.serialize(codec)).codec.interfacesList.single().fullname)
        assertEquals(codec, GetCodecDescriptorResponseMapper.deserialize(GetCodecDescriptorResponseMapper.serialize(codec)))
        // The sign mode descriptor carries a name, a number and the full name of the authn info
        // provider method.
        val authn = GetAuthnDescriptorResponse(AuthnDescriptor(listOf(SigningModeDescriptor("DIRECT", 1, "cosmos.tx.Info"))))
        val mode = Reflection.GetAuthnDescriptorResponse.parseFrom(GetAuthnDescriptorResponseMapper.serialize(authn)).authn.signModesList.single()
        assertEquals(listOf("DIRECT", 1, "cosmos.tx.Info"), listOf(mode.name, mode.number, mode.authnInfoProviderMethodFullname))
        assertEquals(authn, GetAuthnDescriptorResponseMapper.deserialize(GetAuthnDescriptorResponseMapper.serialize(authn)))
        val txd = TxDescriptor("cosmos.tx.v1beta1.Tx", listOf(MsgDescriptor("/cosmos.bank.v1beta1.MsgSend")))
        assertEquals("/cosmos.bank.v1beta1.MsgSend", Reflection.TxDescriptor.parseFrom(TxDescriptorMapper.serialize(txd)).msgsList.single().msgTypeUrl)
        assertEquals(txd, TxDescriptorMapper.deserialize(TxDescriptorMapper.serialize(txd)))
    }

    @Test
    fun proofOpReadBackEqualsTheOneWritten() {
        // The ProofOp holds two byte arrays. The decoded copy gets new arrays with the same
        // content.
        val op = ProofOp("ics23:iavl", hash, byteArrayOf(7))
        val back = ProofOpMapper.deserialize(ProofOpMapper.serialize(op))
        // The test passes only if ProofOp's equals and hashCode compare byte array content and not
        // array identity.
        assertEquals(op, back)
        assertEquals(op.hashCode(), back.hashCode())
    }

    @Test
    fun unsetMessageFieldsReadAsDefaults() {
        // Empty input has no pagination field, yet the decoded request still holds a PageRequest
        // with an empty key, zero offset and limit, and both flags false.
        val req = GetLatestValidatorSetRequestMapper.deserialize(ByteArray(0))
        assertEquals(PageRequest(req.pagination.key, 0uL, 0uL, false, false), req.pagination)
        assertEquals(0, req.pagination.key.size)
        // Serializing that default request writes the pagination message even though every field
        // in it is at its default.
        assertTrue(Query.GetLatestValidatorSetRequest.parseFrom(GetLatestValidatorSetRequestMapper.serialize(req)).hasPagination())
        val store = StoreInfoMapper.deserialize(ByteArray(0))
        // Both the store info and its nested commit id are missing from the input. They decode to
        // an empty name, version 0 and a zero-length hash.
        assertEquals(listOf("", 0L, 0), listOf(store.name, store.commitId.version, store.commitId.hash.size))
        // The tx response is protobuf-java's default instance, so its tx Any is unset. The mapper
        // reads that unset Any as an empty type URL with an empty value.
        val tx = SearchTxsResultMapper.deserialize(Abci.SearchTxsResult.newBuilder().addTxs(Abci.TxResponse.getDefaultInstance()).build().toByteArray()).txs.single()
        assertEquals(listOf("", 0), listOf(tx.tx.typeUrl, tx.tx.value.size))
    }
}
