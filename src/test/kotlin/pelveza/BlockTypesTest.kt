/*
 * Round-trips block-level models through their mappers: blocks with evidence and a last commit,
 * validator sets and consensus parameters. Each serialized value is checked against the Java outer
 * classes, and then re-serialized or compared after deserializing. Shared fixtures put unsigned
 * maximums and negative numbers in known fields, so the Java reads can confirm the signed view of
 * each. The second test covers the failure paths: an unset evidence oneof and unknown enum
 * numbers. It also checks defaults for an empty header and that an empty validator set fails.
 */
package jobs

import google.protobuf.Duration
import google.protobuf.Timestamp
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import pelveza.crypto.PublicKey
import pelveza.types.Block
import pelveza.types.BlockID
import pelveza.types.BlockIDFlag
import pelveza.types.BlockMapper
import pelveza.types.BlockOuterClass
import pelveza.types.BlockParams
import pelveza.types.Commit
import pelveza.types.CommitSig
import pelveza.types.CommitSigMapper
import pelveza.types.ConsensusParams
import pelveza.types.ConsensusParamsMapper
import pelveza.types.Data
import pelveza.types.DuplicateVoteEvidence
import pelveza.types.Evidence
import pelveza.types.EvidenceList
import pelveza.types.EvidenceMapper
import pelveza.types.EvidenceOuterClass
import pelveza.types.EvidenceParams
import pelveza.types.Header
import pelveza.types.HeaderMapper
import pelveza.types.LightBlock
import pelveza.types.LightClientAttackEvidence
import pelveza.types.Params
import pelveza.types.PartSetHeader
import pelveza.types.SignedHeader
import pelveza.types.SignedMsgType
import pelveza.types.Types
import pelveza.types.Validator
import pelveza.types.ValidatorOuterClass
import pelveza.types.ValidatorParams
import pelveza.types.ValidatorSet
import pelveza.types.ValidatorSetMapper
import pelveza.types.VersionParams
import pelveza.types.Vote
import pelveza.version.Consensus

private val t0 = Timestamp(1_700_000_000, 7)
/**
 * Truncates each Int to a byte; every fixture uses distinct numbers so asserts can trace which
 * field they came from.
 */
private fun b(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
/**
 * The part-set total is UInt.MAX_VALUE, so the Java header reads it as -1.
 */
private val blockId = BlockID(b(1, 2), PartSetHeader(UInt.MAX_VALUE, b(3)))
/**
 * The block version is ULong.MAX_VALUE, read by Java as -1L. The nine byte fields b(4) to b(12)
 * follow the block id, and the last one, b(12), is the proposer address checked below.
 */
private val header = Header(
    Consensus(ULong.MAX_VALUE, 2u), "chain-1", 10, t0, blockId, b(4), b(5), b(6), b(7), b(8), b(9), b(10), b(11), b(12),
)
private val commit = Commit(9, 1, blockId, listOf(CommitSig(BlockIDFlag.BLOCK_ID_FLAG_COMMIT, b(13), t0, b(14))))
/**
 * Proposer priority is -5, checking that a negative signed value survives inside the nested
 * validator set.
 */
private val validator = Validator(b(15), PublicKey(PublicKey.SumOneOf.Ed25519(b(16))), 100, -5)
/**
 * The same validator is both the only member and the proposer.
 */
private val validatorSet = ValidatorSet(listOf(validator), validator, 100)
/**
 * Votes differ only by round, so the duplicate-vote evidence can be told apart by voteA and voteB.
 */
private fun vote(round: Int) = Vote(SignedMsgType.SIGNED_MSG_TYPE_PRECOMMIT, 10, round, blockId, t0, b(17), 3, b(18))

class BlockTypesTest {

    @Test
    fun `block, validator set and consensus params go through their mappers`() {
        // The evidence list holds one duplicate-vote evidence and one light-client-attack
        // evidence, covering both evidence oneof members in one block.
        val block = Block(
            header, Data(listOf(b(20), b(21))),
            EvidenceList(listOf(
                Evidence(Evidence.SumOneOf.DuplicateVoteEvidence(DuplicateVoteEvidence(vote(0), vote(1), 100, 10, t0))),
                Evidence(Evidence.SumOneOf.LightClientAttackEvidence(LightClientAttackEvidence(
                    LightBlock(SignedHeader(header, commit), validatorSet), 8, listOf(validator), 100, t0,
                ))),
            )),
            commit,
        )
        val bytes = BlockMapper.serialize(block)
        val java = BlockOuterClass.Block.parseFrom(bytes)
        assertEquals(-1L, java.header.version.block)
        assertEquals("chain-1", java.header.chainId)
        assertEquals(-1, java.header.lastBlockId.partSetHeader.total)
        assertEquals(12, java.header.proposerAddress.byteAt(0).toInt())
        assertEquals(21, java.data.getTxs(1).byteAt(0).toInt())
        // voteB was built with round 1.
        assertEquals(1, java.getEvidence().getEvidence(0).duplicateVoteEvidence.voteB.round)
        assertEquals(Types.SignedMsgType.SIGNED_MSG_TYPE_PRECOMMIT, java.getEvidence().getEvidence(0).duplicateVoteEvidence.voteA.type)
        val attack = java.getEvidence().getEvidence(1).lightClientAttackEvidence
        assertEquals(-5L, attack.conflictingBlock.validatorSet.proposer.proposerPriority)
        // The byzantine validator's ed25519 key was b(16).
        assertEquals(16, attack.getByzantineValidators(0).pubKey.ed25519.byteAt(0).toInt())
        assertEquals(Types.BlockIDFlag.BLOCK_ID_FLAG_COMMIT, java.lastCommit.getSignatures(0).blockIdFlag)
        assertEquals(7, java.lastCommit.getSignatures(0).timestamp.nanos)
        // Compared as bytes, because the block holds byte arrays that data class equality would
        // compare by reference.
        assertArrayEquals(bytes, BlockMapper.serialize(BlockMapper.deserialize(bytes)))

        val setBytes = ValidatorSetMapper.serialize(validatorSet)
        assertEquals(100L, ValidatorOuterClass.ValidatorSet.parseFrom(setBytes).getValidators(0).votingPower)
        assertArrayEquals(setBytes, ValidatorSetMapper.serialize(ValidatorSetMapper.deserialize(setBytes)))

        // The block max gas of -1 and the app version of ULong.MAX_VALUE test a negative signed
        // value and the unsigned maximum, which the Java side reads as -1L.
        val params = ConsensusParams(
            BlockParams(1_000, -1), EvidenceParams(5, Duration(60, 1), 2_000),
            ValidatorParams(listOf("ed25519", "secp256k1")), VersionParams(ULong.MAX_VALUE),
        )
        val paramsJava = Params.ConsensusParams.parseFrom(ConsensusParamsMapper.serialize(params))
        assertEquals(60L, paramsJava.evidence.maxAgeDuration.seconds)
        assertEquals("secp256k1", paramsJava.validator.getPubKeyTypes(1))
        assertEquals(-1L, paramsJava.version.app)
        // Plain equality holds for consensus params, which contain no byte arrays.
        assertEquals(params, ConsensusParamsMapper.deserialize(ConsensusParamsMapper.serialize(params)))
    }

    @Test
    fun `unset evidence oneof and unknown enum numbers fail, unset messages read as defaults`() {
        // The Java default instance has no evidence case set, so conversion cannot choose a member
        // and throws.
        assertThrows<NoSuchElementException> { EvidenceMapper.convert(EvidenceOuterClass.Evidence.getDefaultInstance()) }
        // Block-id flag number 99 matches no BlockIDFlag entry.
        val sig = Types.CommitSig.newBuilder().setBlockIdFlagValue(99).build().toByteArray()
        assertThrows<IllegalArgumentException> { CommitSigMapper.deserialize(sig) }
        assertThrows<NoSuchElementException> { SignedMsgType.forNumber(99) }

        // An empty header decodes with nested version, time and block id as default instances
        // whose fields are all zero.
        val empty = HeaderMapper.deserialize(ByteArray(0))
        assertEquals(Consensus(0u, 0u), empty.version)
        assertEquals(Timestamp(0, 0), empty.time)
        assertEquals(0u, empty.lastBlockId.partSetHeader.total)
        // A default validator holds a public key with no oneof case set, so it cannot convert.
        assertThrows<NoSuchElementException> { ValidatorSetMapper.deserialize(ByteArray(0)) }
    }
}
