/*
 * Checks upgrade, params, consensus, capability, crisis and genutil messages. Each Kotlin value is
 * serialized with its mapper, parsed with the Java generated class, and its fields are compared.
 * Most cases then decode the Java bytes back and compare with equals; values holding byte arrays
 * are compared by re-encoded bytes instead. Several cases use the top end of unsigned 64-bit
 * fields to show that Java's signed longs see the same bits as negative numbers. The last test
 * goes through kotlinx JSON instead of protobuf.
 */
package jobs

import cosmos.base.v1beta1.Coin
import cosmos.capability.v1beta1.CapabilityOwners
import cosmos.capability.v1beta1.GenesisOwners
import cosmos.capability.v1beta1.Owner
import cosmos.consensus.v1.MsgUpdateParams
import cosmos.consensus.v1.MsgUpdateParamsMapper
import cosmos.crisis.v1beta1.MsgVerifyInvariant
import cosmos.crisis.v1beta1.MsgVerifyInvariantMapper
import cosmos.params.v1beta1.ParamChange
import cosmos.params.v1beta1.ParameterChangeProposal
import cosmos.params.v1beta1.ParameterChangeProposalMapper
import cosmos.params.v1beta1.Params
import cosmos.upgrade.v1beta1.ModuleVersion
import cosmos.upgrade.v1beta1.ModuleVersionMapper
import cosmos.upgrade.v1beta1.MsgSoftwareUpgrade
import cosmos.upgrade.v1beta1.MsgSoftwareUpgradeMapper
import cosmos.upgrade.v1beta1.Plan
import cosmos.upgrade.v1beta1.Upgrade
import google.protobuf.Any
import google.protobuf.Duration
import google.protobuf.Timestamp
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import pelveza.types.BlockParams
import pelveza.types.EvidenceParams
import pelveza.types.ValidatorParams
import cosmos.capability.v1beta1.Genesis as CapabilityGenesisProto
import cosmos.capability.v1beta1.GenesisState as CapabilityGenesis
import cosmos.capability.v1beta1.GenesisStateMapper as CapabilityGenesisMapper
import cosmos.consensus.v1.Tx as ConsensusTx
import cosmos.crisis.v1beta1.MsgUpdateParams as CrisisUpdateParams
import cosmos.crisis.v1beta1.MsgUpdateParamsMapper as CrisisUpdateParamsMapper
import cosmos.crisis.v1beta1.Tx as CrisisTx
import cosmos.genutil.v1beta1.GenesisState as GenutilGenesis
import cosmos.genutil.v1beta1.GenesisStateMapper as GenutilGenesisMapper
import cosmos.upgrade.v1beta1.Tx as UpgradeTx

class UpgradeParamsTest {

    @Test
    fun upgradePlanWithTime() {
        // Positional order: name, time of 1,800,000,000 s plus 3 ns, height 123, info JSON text,
        // upgraded client state packed as an Any.
        val plan = Plan("v2", Timestamp(1_800_000_000L, 3), 123L, "{\"binaries\":{}}", Any("/ibc.ClientState", byteArrayOf(1, 2)))
        val bytes = MsgSoftwareUpgradeMapper.serialize(MsgSoftwareUpgrade("cosmos1gov", plan))
        val msg = UpgradeTx.MsgSoftwareUpgrade.parseFrom(bytes)
        assertEquals("cosmos1gov", msg.authority)
        assertEquals(listOf("v2", "{\"binaries\":{}}", "/ibc.ClientState"), listOf(msg.plan.name, msg.plan.info, msg.plan.upgradedClientState.typeUrl))
        // Nanos is an Int on the Java side, so it is widened to Long to sit in one list with
        // seconds and height.
        assertEquals(listOf(1_800_000_000L, 3L, 123L), listOf(msg.plan.time.seconds, msg.plan.time.nanos.toLong(), msg.plan.height))
        assertArrayEquals(byteArrayOf(1, 2), msg.plan.upgradedClientState.value.toByteArray())
        // The byte comparison covers the Any value bytes of the client state.
        assertArrayEquals(bytes, MsgSoftwareUpgradeMapper.serialize(MsgSoftwareUpgradeMapper.deserialize(bytes)))

        val version = ModuleVersion("bank", ULong.MAX_VALUE)
        // ULong.MAX_VALUE has all 64 bits set, which Java's signed long reports as -1; the Kotlin
        // mapper restores the full unsigned value on the next line.
        assertEquals(-1L, Upgrade.ModuleVersion.parseFrom(ModuleVersionMapper.serialize(version)).version)
        assertEquals(version, ModuleVersionMapper.deserialize(ModuleVersionMapper.serialize(version)))
    }

    @Test
    fun paramsChangeProposal() {
        // Each ParamChange is subspace, key, value; the value is kept as raw text, with the quotes
        // included for the MintDenom entry.
        val proposal = ParameterChangeProposal("raise", "more validators", listOf(ParamChange("staking", "MaxValidators", "150"), ParamChange("mint", "MintDenom", "\"stake\"")))
        val msg = Params.ParameterChangeProposal.parseFrom(ParameterChangeProposalMapper.serialize(proposal))
        assertEquals("raise" to "more validators", msg.title to msg.description)
        // Joins each change as subspace/key=value, so one assert checks both the order and the
        // contents.
        assertEquals(listOf("staking/MaxValidators=150", "mint/MintDenom=\"stake\""), msg.changesList.map { "${it.subspace}/${it.key}=${it.value}" })
        assertEquals(proposal, ParameterChangeProposalMapper.deserialize(msg.toByteArray()))
    }

    @Test
    fun consensusParamsUpdate() {
        // Block max gas is -1, a negative signed value that must come back unchanged. The evidence
        // params are 100,000 blocks, 172,800 s plus 5 ns, and 1,048,576 bytes.
        val update = MsgUpdateParams("cosmos1gov", BlockParams(22_020_096L, -1L), EvidenceParams(100_000L, Duration(172_800L, 5), 1_048_576L), ValidatorParams(listOf("ed25519", "secp256k1")))
        val msg = ConsensusTx.MsgUpdateParams.parseFrom(MsgUpdateParamsMapper.serialize(update))
        assertEquals("cosmos1gov", msg.authority)
        assertEquals(22_020_096L to -1L, msg.block.maxBytes to msg.block.maxGas)
        assertEquals(listOf(100_000L, 172_800L, 5L, 1_048_576L), msg.evidence.run { listOf(maxAgeNumBlocks, maxAgeDuration.seconds, maxAgeDuration.nanos.toLong(), maxBytes) })
        // The pub key types list keeps its order.
        assertEquals(listOf("ed25519", "secp256k1"), msg.validator.pubKeyTypesList)
        assertEquals(update, MsgUpdateParamsMapper.deserialize(msg.toByteArray()))
    }

    @Test
    fun capabilityOwners() {
        // The genesis index is ULong.MAX_VALUE and the owner index is 1 shl 63 =
        // 9,223,372,036,854,775,808, which Java reads as -1 and Long.MIN_VALUE respectively.
        val genesis = CapabilityGenesis(ULong.MAX_VALUE, listOf(GenesisOwners(1uL shl 63, CapabilityOwners(listOf(Owner("ibc", "ports/transfer"), Owner("transfer", "ports/transfer"))))))
        val msg = CapabilityGenesisProto.GenesisState.parseFrom(CapabilityGenesisMapper.serialize(genesis))
        assertEquals(-1L, msg.index)
        assertEquals(Long.MIN_VALUE, msg.ownersList.single().index)
        // Two owners share the same name under different modules; both are kept, in order.
        assertEquals(listOf("ibc:ports/transfer", "transfer:ports/transfer"), msg.ownersList.single().indexOwners.ownersList.map { "${it.module}:${it.name}" })
        assertEquals(genesis, CapabilityGenesisMapper.deserialize(msg.toByteArray()))
    }

    @Test
    fun crisisAndGenutil() {
        // Positional order: sender, invariant module name, invariant route.
        val verify = MsgVerifyInvariant("cosmos1s", "bank", "total-supply")
        val verifyMsg = CrisisTx.MsgVerifyInvariant.parseFrom(MsgVerifyInvariantMapper.serialize(verify))
        assertEquals(listOf("cosmos1s", "bank", "total-supply"), listOf(verifyMsg.sender, verifyMsg.invariantModuleName, verifyMsg.invariantRoute))
        assertEquals(verify, MsgVerifyInvariantMapper.deserialize(verifyMsg.toByteArray()))
        // Crisis has its own MsgUpdateParams, imported under an alias so it does not clash with
        // the consensus one; it carries an authority and a constant fee Coin.
        val fee = CrisisUpdateParams("cosmos1gov", Coin("stake", "1000"))
        val feeMsg = CrisisTx.MsgUpdateParams.parseFrom(CrisisUpdateParamsMapper.serialize(fee))
        assertEquals(listOf("cosmos1gov", "stake", "1000"), listOf(feeMsg.authority, feeMsg.constantFee.denom, feeMsg.constantFee.amount))
        assertEquals(fee, CrisisUpdateParamsMapper.deserialize(feeMsg.toByteArray()))

        // The genutil genesis holds raw transaction byte arrays of different lengths, two and one.
        val genTxs = GenutilGenesis(listOf(byteArrayOf(1, 2), byteArrayOf(3)))
        val bytes = GenutilGenesisMapper.serialize(genTxs)
        // Each ByteString is turned into a List<Byte> so assertEquals compares contents rather
        // than array identity.
        assertEquals(listOf(listOf<Byte>(1, 2), listOf<Byte>(3)), cosmos.genutil.v1beta1.Genesis.GenesisState.parseFrom(bytes).genTxsList.map { it.toByteArray().toList() })
        assertArrayEquals(bytes, GenutilGenesisMapper.serialize(GenutilGenesisMapper.deserialize(bytes)))
    }

    @Test
    fun jsonThroughGeneratedSerializer() {
        // genutil's serializers delegate with `by generatedSerializer()`, unlike the other classes
        val json = Json.encodeToString(GenutilGenesis.serializer(), GenutilGenesis(listOf(byteArrayOf(4))))
        // Encodes, decodes and encodes again; comparing the two JSON strings rather than the
        // objects checks the byte arrays by content.
        assertEquals(json, Json.encodeToString(GenutilGenesis.serializer(), Json.decodeFromString(GenutilGenesis.serializer(), json)))
    }
}
