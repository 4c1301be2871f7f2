/*
 * Round-trips crypto, p2p, version and bit-array models through their mappers and checks the bytes
 * against the matching Java classes. Proof operations, value ops and node info are checked by Java
 * field reads and by comparing bytes after a second serialize. Where models hold no byte arrays,
 * data class equality is used instead. Unsigned maximums in protocol versions, ports, app protocol
 * and bit-array words should read back as -1 in Java. A second test covers both public-key oneof
 * cases and an empty key, which is refused.
 */
package jobs

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import pelveza.crypto.Keys
import pelveza.crypto.ProofOp
import pelveza.crypto.ProofOps
import pelveza.crypto.ProofOpsMapper
import pelveza.crypto.ProofOuterClass
import pelveza.crypto.PublicKey
import pelveza.crypto.PublicKeyMapper
import pelveza.crypto.ValueOp
import pelveza.crypto.ValueOpMapper
import pelveza.libs.bits.BitArray
import pelveza.libs.bits.BitArrayMapper
import pelveza.p2p.DefaultNodeInfo
import pelveza.p2p.DefaultNodeInfoMapper
import pelveza.p2p.DefaultNodeInfoOther
import pelveza.p2p.NetAddress
import pelveza.p2p.NetAddressMapper
import pelveza.p2p.ProtocolVersion
import pelveza.version.App
import pelveza.version.AppMapper

/**
 * Truncates each Int to a byte for inline payloads.
 */
private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

class CryptoP2pTest {

    @Test
    fun `keys, proofs, node info, version and bit arrays go through their mappers`() {
        // Two ops with different types and data, so both order and content are checked by index.
        val ops = ProofOps(listOf(ProofOp("ics23:iavl", bytes(1), bytes(2, 3)), ProofOp("simple", bytes(4), bytes(5))))
        val opsJava = ProofOuterClass.ProofOps.parseFrom(ProofOpsMapper.serialize(ops))
        assertEquals("simple", opsJava.getOps(1).type)
        assertEquals(3, opsJava.getOps(0).data.byteAt(1).toInt())
        // Compared as bytes, because ProofOp holds byte arrays.
        assertArrayEquals(ProofOpsMapper.serialize(ops), ProofOpsMapper.serialize(ProofOpsMapper.deserialize(ProofOpsMapper.serialize(ops))))

        // The proof's index is 2 and its two aunts are bytes(8) and bytes(9), which the next
        // asserts read back.
        val valueOp = ValueOp(bytes(6), pelveza.crypto.Proof(4, 2, bytes(7), listOf(bytes(8), bytes(9))))
        val valueOpJava = ProofOuterClass.ValueOp.parseFrom(ValueOpMapper.serialize(valueOp))
        assertEquals(2L, valueOpJava.proof.index)
        assertEquals(9, valueOpJava.proof.getAunts(1).byteAt(0).toInt())
        assertArrayEquals(ValueOpMapper.serialize(valueOp), ValueOpMapper.serialize(ValueOpMapper.deserialize(ValueOpMapper.serialize(valueOp))))

        // The p2p protocol version is ULong.MAX_VALUE, read by Java as -1L; the channels array
        // holds 0x40 and 0x20.
        val info = DefaultNodeInfo(
            ProtocolVersion(ULong.MAX_VALUE, 11u, 1u), "node-id", "tcp://0.0.0.0:26656", "chain-1", "1.0",
            bytes(0x40, 0x20), "moniker", DefaultNodeInfoOther("on", "tcp://0.0.0.0:26657"),
        )
        val infoJava = pelveza.p2p.Types.DefaultNodeInfo.parseFrom(DefaultNodeInfoMapper.serialize(info))
        assertEquals(-1L, infoJava.protocolVersion.p2P)
        assertEquals("tcp://0.0.0.0:26657", infoJava.other.rpcAddress)
        assertEquals(0x20, infoJava.channels.byteAt(1).toInt())
        val infoBack = DefaultNodeInfoMapper.deserialize(DefaultNodeInfoMapper.serialize(info))
        // Copying the deserialized channels array into the original sidesteps reference comparison
        // of ByteArray, so the line checks all other fields; the next line checks the channel
        // bytes by content.
        assertEquals(info.copy(channels = infoBack.channels), infoBack)
        assertArrayEquals(info.channels, infoBack.channels)
        // The port is UInt.MAX_VALUE, which Java reads as -1.
        val address = NetAddress("id", "10.0.0.1", UInt.MAX_VALUE)
        assertEquals(-1, pelveza.p2p.Types.NetAddress.parseFrom(NetAddressMapper.serialize(address)).port)
        assertEquals(address, NetAddressMapper.deserialize(NetAddressMapper.serialize(address)))

        val app = App(ULong.MAX_VALUE, "app-1")
        assertEquals(-1L, pelveza.version.Types.App.parseFrom(AppMapper.serialize(app)).protocol)
        assertEquals(app, AppMapper.deserialize(AppMapper.serialize(app)))

        // 130 bits need three 64-bit words, since two words hold only 128 bits; the first word is
        // all ones and reads as -1L in Java.
        val bits = BitArray(130, listOf(ULong.MAX_VALUE, 0u, 3u))
        val bitsJava = pelveza.libs.bits.Types.BitArray.parseFrom(BitArrayMapper.serialize(bits))
        assertEquals(listOf(-1L, 0L, 3L), bitsJava.elemsList)
        // Equality works because the bit array holds a list of ULong, not a byte array.
        assertEquals(bits, BitArrayMapper.deserialize(BitArrayMapper.serialize(bits)))
    }

    @Test
    fun `each public key case maps to its field, and an unset key fails`() {
        // One key per oneof case, so each case's Java accessor and sumCase can be checked.
        val ed = PublicKey(PublicKey.SumOneOf.Ed25519(bytes(1, 2)))
        val secp = PublicKey(PublicKey.SumOneOf.Secp256K1(bytes(3)))
        assertEquals(2, Keys.PublicKey.parseFrom(PublicKeyMapper.serialize(ed)).ed25519.byteAt(1).toInt())
        assertEquals(Keys.PublicKey.SumCase.SECP256K1, Keys.PublicKey.parseFrom(PublicKeyMapper.serialize(secp)).sumCase)
        for (key in listOf(ed, secp)) {
            val back = PublicKeyMapper.deserialize(PublicKeyMapper.serialize(key))
            // Only the oneof member class and the bytes are compared, because the keys hold byte
            // arrays.
            assertEquals(key.sum::class, back.sum::class)
            assertArrayEquals(PublicKeyMapper.serialize(key), PublicKeyMapper.serialize(back))
        }
        // Empty input leaves the key oneof unset, so deserializing throws NoSuchElementException.
        assertThrows<NoSuchElementException> { PublicKeyMapper.deserialize(ByteArray(0)) }
    }
}
