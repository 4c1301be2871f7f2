/*
 * Builds a full transaction with single and multisig mode infos and checks every layer through
 * protobuf-java. The same is done for signature descriptors, the direct-aux sign doc and the
 * broadcast request. Values with byte arrays are judged by exact re-serialized bytes. Other tests
 * show that an empty Tx decodes to defaults, while a missing oneof case or an unknown enum number
 * makes decoding throw. A last test round-trips the transaction through kotlinx JSON and compares
 * the protobuf bytes that result.
 */
package jobs

import cosmos.base.v1beta1.Coin
import cosmos.crypto.multisig.v1beta1.CompactBitArray
import cosmos.tx.signing.v1beta1.SignMode
import cosmos.tx.signing.v1beta1.SignatureDescriptor
import cosmos.tx.signing.v1beta1.SignatureDescriptors
import cosmos.tx.signing.v1beta1.SignatureDescriptorsMapper
import cosmos.tx.signing.v1beta1.Signing
import cosmos.tx.v1beta1.AuthInfo
import cosmos.tx.v1beta1.BroadcastMode
import cosmos.tx.v1beta1.BroadcastTxRequest
import cosmos.tx.v1beta1.BroadcastTxRequestMapper
import cosmos.tx.v1beta1.Fee
import cosmos.tx.v1beta1.ModeInfo
import cosmos.tx.v1beta1.ModeInfoMapper
import cosmos.tx.v1beta1.ServiceOuterClass
import cosmos.tx.v1beta1.SignDocDirectAux
import cosmos.tx.v1beta1.SignDocDirectAuxMapper
import cosmos.tx.v1beta1.SignerInfo
import cosmos.tx.v1beta1.Tip
import cosmos.tx.v1beta1.Tx
import cosmos.tx.v1beta1.TxBody
import cosmos.tx.v1beta1.TxMapper
import cosmos.tx.v1beta1.TxOuterClass
import google.protobuf.Any
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TxTest {

    /**
     * One less than ULong.MAX_VALUE, so the Java long accessors read it as -2L rather than -1L.
     * Comparisons use big.toLong() for that reason.
     */
    private val big = ULong.MAX_VALUE - 1u

    /**
     * Every Any here carries the same two bytes, so only the type URL tells them apart in the
     * assertions.
     */
    private fun any(url: String) = Any(url, byteArrayOf(1, 2))

    private fun bits() = CompactBitArray(2u, byteArrayOf(0x40))

    /**
     * Builds a new transaction on each call, so callers can build it twice and compare the
     * serialized results. It has one signer with a single sign mode and one with a multisig mode
     * that wraps that same single mode. The timeout height, the second sequence and the gas limit
     * all use big.
     */
    private fun tx(): Tx {
        val single = ModeInfo(ModeInfo.SumOneOf.Single(ModeInfo.Single(SignMode.SIGN_MODE_LEGACY_AMINO_JSON)))
        val multi = ModeInfo(ModeInfo.SumOneOf.Multi(ModeInfo.Multi(bits(), listOf(single))))
        val coins = listOf(Coin("uatom", "5"))
        return Tx(
            TxBody(listOf(any("/msg")), "memo", big, listOf(any("/ext")), listOf(any("/nc"))),
            AuthInfo(
                listOf(SignerInfo(any("/pub"), single, 1u), SignerInfo(any("/multi"), multi, big)),
                Fee(coins, big, "payer", "granter"),
                Tip(coins, "tipper"),
            ),
            listOf(byteArrayOf(9), byteArrayOf(8, 7)),
        )
    }

    @Test
    fun `a tx and signature descriptors round trip through protobuf-java`() {
        val bytes = TxMapper.serialize(tx())
        val pb = TxOuterClass.Tx.parseFrom(bytes)
        assertEquals(listOf("/msg"), pb.body.messagesList.map { it.typeUrl })
        assertEquals("memo", pb.body.memo)
        assertEquals(big.toLong(), pb.body.timeoutHeight)
        assertEquals("/ext", pb.body.extensionOptionsList[0].typeUrl)
        assertEquals("/nc", pb.body.nonCriticalExtensionOptionsList[0].typeUrl)
        val signers = pb.authInfo.signerInfosList
        assertEquals(Signing.SignMode.SIGN_MODE_LEGACY_AMINO_JSON, signers[0].modeInfo.single.mode)
        assertEquals(1L, signers[0].sequence)
        assertEquals(2, signers[1].modeInfo.multi.bitarray.extraBitsStored)
        assertEquals(Signing.SignMode.SIGN_MODE_LEGACY_AMINO_JSON, signers[1].modeInfo.multi.modeInfosList[0].single.mode)
        assertEquals("/multi", signers[1].publicKey.typeUrl)
        val fee = pb.authInfo.fee
        assertEquals(listOf("uatom", "5", big.toLong(), "payer", "granter"), listOf(fee.amountList[0].denom, fee.amountList[0].amount, fee.gasLimit, fee.payer, fee.granter))
        assertEquals("tipper", pb.authInfo.tip.tipper)
        // The second signature was built from two bytes, so its size must be 2.
        assertEquals(2, pb.getSignatures(1).size())
        assertArrayEquals(bytes, TxMapper.serialize(TxMapper.deserialize(bytes)))

        val data = SignatureDescriptor.Data(SignatureDescriptor.Data.SumOneOf.Single(SignatureDescriptor.Data.Single(SignMode.SIGN_MODE_EIP_191, byteArrayOf(5))))
        val multi = SignatureDescriptor.Data(SignatureDescriptor.Data.SumOneOf.Multi(SignatureDescriptor.Data.Multi(bits(), listOf(data))))
        val descs = SignatureDescriptors(listOf(SignatureDescriptor(any("/a"), data, big), SignatureDescriptor(any("/b"), multi, 3u)))
        val dBytes = SignatureDescriptorsMapper.serialize(descs)
        val pbDescs = Signing.SignatureDescriptors.parseFrom(dBytes).signaturesList
        assertEquals(Signing.SignMode.SIGN_MODE_EIP_191, pbDescs[0].data.single.mode)
        assertEquals(big.toLong(), pbDescs[0].sequence)
        // This reaches the byte 5 through the second descriptor's multi, its first nested
        // signature, and then the single signature bytes.
        assertEquals(5, pbDescs[1].data.multi.getSignatures(0).single.signature.byteAt(0).toInt())
        assertEquals("/b", pbDescs[1].publicKey.typeUrl)
        // Descriptors hold byte arrays, so the round trip is checked by comparing bytes.
        assertArrayEquals(dBytes, SignatureDescriptorsMapper.serialize(SignatureDescriptorsMapper.deserialize(dBytes)))

        // The arguments are body bytes, public key, chain id, account number, sequence and tip.
        // The account number is big and reads as -2L. The tip has no coins, only a tipper.
        val aux = SignDocDirectAux(byteArrayOf(1), any("/pk"), "chain", big, 4u, Tip(listOf(), "t"))
        val pbAux = TxOuterClass.SignDocDirectAux.parseFrom(SignDocDirectAuxMapper.serialize(aux))
        assertEquals(listOf("chain", big.toLong(), 4L, "t"), listOf(pbAux.chainId, pbAux.accountNumber, pbAux.sequence, pbAux.tip.tipper))
        val req = BroadcastTxRequest(byteArrayOf(3), BroadcastMode.BROADCAST_MODE_ASYNC)
        assertEquals(ServiceOuterClass.BroadcastMode.BROADCAST_MODE_ASYNC, ServiceOuterClass.BroadcastTxRequest.parseFrom(BroadcastTxRequestMapper.serialize(req)).mode)
        // The enum survives in both directions: protobuf-java sees the same constant, and the
        // mapper restores the Kotlin one.
        assertEquals(req.mode, BroadcastTxRequestMapper.deserialize(BroadcastTxRequestMapper.serialize(req)).mode)
    }

    @Test
    fun `unset and unknown values`() {
        // Unset message fields read as defaults; an unset oneof or an unknown enum number is refused.
        val empty = TxMapper.deserialize(ByteArray(0))
        // Empty input sets neither body nor auth info, yet both decode to defaults: an empty memo,
        // a zero gas limit and no signer infos.
        assertEquals(listOf("", 0uL, 0), listOf(empty.body.memo, empty.authInfo.fee.gasLimit, empty.authInfo.signerInfos.size))
        assertThrows<NoSuchElementException> { ModeInfoMapper.deserialize(ByteArray(0)) }
        // The single descriptor is protobuf-java's default instance. Its data has no oneof case
        // chosen, so decoding fails.
        assertThrows<NoSuchElementException> { SignatureDescriptorsMapper.deserialize(Signing.SignatureDescriptors.newBuilder().addSignatures(Signing.SignatureDescriptor.getDefaultInstance()).build().toByteArray()) }
        // The mode is set as a raw number with no matching Kotlin constant, so the mapper throws
        // IllegalArgumentException.
        val unknown = TxOuterClass.ModeInfo.newBuilder().setSingle(TxOuterClass.ModeInfo.Single.newBuilder().setModeValue(5)).build()
        assertThrows<IllegalArgumentException> { ModeInfoMapper.deserialize(unknown.toByteArray()) }
    }

    @Test
    fun `JSON keeps the mode info oneofs`() {
        // The transaction is encoded with kotlinx JSON and decoded again. Comparing the protobuf
        // bytes with a freshly built tx shows that both mode info oneofs and every byte array
        // survived.
        val back = Json.decodeFromString(Tx.serializer(), Json.encodeToString(Tx.serializer(), tx()))
        assertArrayEquals(TxMapper.serialize(tx()), TxMapper.serialize(back))
    }
}
