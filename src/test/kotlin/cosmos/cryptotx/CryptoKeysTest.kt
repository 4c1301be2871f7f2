/*
 * Round-trips the key types, the multisig structures, BIP44 paths and keyring records between the
 * Kotlin mappers and protobuf-java. The record test builds one record for each item case and
 * checks which case protobuf-java sees. A record is checked by its item class and by exact
 * re-serialized bytes, since records hold Any values with byte arrays. A second test shows that a
 * record with no item is refused on decode. It also shows that kotlinx JSON keeps the chosen item
 * case.
 */
package jobs

import com.google.protobuf.ByteString
import cosmos.crypto.hd.v1.BIP44Params
import cosmos.crypto.hd.v1.BIP44ParamsMapper
import cosmos.crypto.keyring.v1.Record
import cosmos.crypto.keyring.v1.RecordMapper
import cosmos.crypto.keyring.v1.RecordOuterClass
import cosmos.crypto.multisig.LegacyAminoPubKey
import cosmos.crypto.multisig.LegacyAminoPubKeyMapper
import cosmos.crypto.multisig.v1beta1.CompactBitArray
import cosmos.crypto.multisig.v1beta1.CompactBitArrayMapper
import cosmos.crypto.multisig.v1beta1.MultiSignature
import cosmos.crypto.multisig.v1beta1.MultiSignatureMapper
import cosmos.crypto.multisig.v1beta1.Multisig
import google.protobuf.Any
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import cosmos.crypto.ed25519.PrivKeyMapper as Ed25519PrivMapper
import cosmos.crypto.ed25519.PubKeyMapper as Ed25519PubMapper
import cosmos.crypto.multisig.Keys as MultisigKeys
import cosmos.crypto.secp256k1.PrivKeyMapper as K1PrivMapper
import cosmos.crypto.secp256k1.PubKeyMapper as K1PubMapper
import cosmos.crypto.secp256r1.PrivKeyMapper as R1PrivMapper
import cosmos.crypto.secp256r1.PubKeyMapper as R1PubMapper

class CryptoKeysTest {

    /**
     * Turns ints into bytes by truncation, so 255 becomes the byte -1. This lets tests write
     * unsigned-looking byte values.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    /**
     * Builds an Any whose value is the given bytes, using the same truncation as the bytes helper.
     */
    private fun any(url: String, vararg b: Int) = Any(url, bytes(*b))

    @Test
    fun `keys, multisig and keyring records round trip through protobuf-java`() {
        val ed = cosmos.crypto.ed25519.PubKey(bytes(1, 2))
        assertArrayEquals(bytes(1, 2), cosmos.crypto.ed25519.Keys.PubKey.parseFrom(Ed25519PubMapper.serialize(ed)).key.toByteArray())
        val edPriv = cosmos.crypto.ed25519.PrivKey(bytes(3))
        assertArrayEquals(bytes(3), Ed25519PrivMapper.deserialize(Ed25519PrivMapper.serialize(edPriv)).key)
        val k1 = cosmos.crypto.secp256k1.PubKey(bytes(4, 255))
        assertArrayEquals(bytes(4, 255), cosmos.crypto.secp256k1.Keys.PubKey.parseFrom(K1PubMapper.serialize(k1)).key.toByteArray())
        assertArrayEquals(bytes(5), K1PrivMapper.deserialize(K1PrivMapper.serialize(cosmos.crypto.secp256k1.PrivKey(bytes(5)))).key)
        val r1Priv = cosmos.crypto.secp256r1.PrivKey(bytes(6))
        // The generated secp256r1 private key class names its byte field secret, not key, so it is
        // read through that accessor here.
        assertArrayEquals(bytes(6), cosmos.crypto.secp256r1.Keys.PrivKey.parseFrom(R1PrivMapper.serialize(r1Priv)).secret.toByteArray())
        assertArrayEquals(bytes(7), R1PubMapper.deserialize(R1PubMapper.serialize(cosmos.crypto.secp256r1.PubKey(bytes(7)))).key)

        val multi = LegacyAminoPubKey(UInt.MAX_VALUE, listOf(any("/k1", 1), any("/ed", 2, 3)))
        val multiBytes = LegacyAminoPubKeyMapper.serialize(multi)
        val pbMulti = MultisigKeys.LegacyAminoPubKey.parseFrom(multiBytes)
        assertEquals(-1, pbMulti.threshold)
        assertEquals(listOf("/k1", "/ed"), pbMulti.publicKeysList.map { it.typeUrl })
        assertEquals(ByteString.copyFrom(bytes(2, 3)), pbMulti.publicKeysList[1].value)
        assertArrayEquals(multiBytes, LegacyAminoPubKeyMapper.serialize(LegacyAminoPubKeyMapper.deserialize(multiBytes)))
        assertEquals(UInt.MAX_VALUE, LegacyAminoPubKeyMapper.deserialize(multiBytes).threshold)

        // The arguments are the count of extra bits stored, then the byte elements. The count
        // reads back as 3 from protobuf-java.
        val bits = CompactBitArray(3u, bytes(0xA0))
        val pbBits = Multisig.CompactBitArray.parseFrom(CompactBitArrayMapper.serialize(bits))
        assertEquals(3, pbBits.extraBitsStored)
        assertArrayEquals(bytes(0xA0), pbBits.elems.toByteArray())
        val sigs = MultiSignature(listOf(bytes(1), bytes(2, 3)))
        // Two signatures of different lengths go in, and protobuf-java must count both entries.
        assertEquals(2, Multisig.MultiSignature.parseFrom(MultiSignatureMapper.serialize(sigs)).signaturesCount)

        val path = BIP44Params(44u, 118u, 3_000_000_000u, true, 7u)
        // There is one record per item case, with the same name and public key, so only the item
        // differs between them.
        val records = listOf(
            Record.ItemOneOf.Local(Record.Local(any("/priv", 9))),
            Record.ItemOneOf.Ledger(Record.Ledger(path)),
            Record.ItemOneOf.Multi(Record.Multi()),
            Record.ItemOneOf.Offline(Record.Offline()),
        ).map { Record("key", any("/pub", 8), it) }
        val cases = records.map { RecordOuterClass.Record.parseFrom(RecordMapper.serialize(it)) }
        assertEquals(
            listOf(3, 4, 5, 6).map { RecordOuterClass.Record.ItemCase.forNumber(it) },
            cases.map { it.itemCase },
        )
        assertEquals("key", cases[0].name)
        assertEquals("/pub", cases[0].pubKey.typeUrl)
        assertEquals("/priv", cases[0].local.privKey.typeUrl)
        val pbPath = cases[1].ledger.path
        assertEquals(listOf(44, 118, 3_000_000_000u.toInt(), 7), listOf(pbPath.purpose, pbPath.coinType, pbPath.account, pbPath.addressIndex))
        assertEquals(true, pbPath.change)
        assertEquals(path, BIP44ParamsMapper.deserialize(BIP44ParamsMapper.serialize(path)))
        // Records hold byte arrays, so each one is checked by its decoded item class and by exact
        // re-serialized bytes rather than by equality.
        for (record in records) {
            val back = RecordMapper.deserialize(RecordMapper.serialize(record))
            assertEquals(record.item::class, back.item::class)
            assertArrayEquals(RecordMapper.serialize(record), RecordMapper.serialize(back))
        }
    }

    @Test
    fun `a record without an item is refused, and JSON keeps each item case`() {
        // A record with only a name set has no item case. The mapper throws NoSuchElementException
        // instead of returning a record without an item.
        assertThrows<NoSuchElementException> { RecordMapper.deserialize(RecordOuterClass.Record.newBuilder().setName("x").build().toByteArray()) }
        val record = Record("k", any("/pub", 1), Record.ItemOneOf.Ledger(Record.Ledger(BIP44Params(44u, 1u, 2u, false, 3u))))
        // The record is encoded with kotlinx JSON and decoded again. Equality of the items shows
        // the Ledger case and its path both survive.
        val back = Json.decodeFromString(Record.serializer(), Json.encodeToString(Record.serializer(), record))
        assertEquals(record.item, back.item)
    }
}
