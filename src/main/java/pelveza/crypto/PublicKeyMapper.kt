/*
 * Converts between the Kotlin PublicKey and the protobuf Keys.PublicKey message in both
 * directions, and supplies the descriptor and parser that ProtobufTypeMapper requires. When
 * decoding, each map entry is a lambda, so only the set variant's accessor is read.
 */
package pelveza.crypto

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PublicKeyMapper : ProtobufTypeMapper<PublicKey, Keys.PublicKey> {
    
    override val descriptor: Descriptors.Descriptor = Keys.PublicKey.getDescriptor()
    override val parser: Parser<Keys.PublicKey> = Keys.PublicKey.parser()

    // Picks the sum variant by its field number; an unset sum has no entry and fails the lookup.
    override fun convert(obj: Keys.PublicKey): PublicKey = PublicKey(
        mapOf<Int, () -> PublicKey.SumOneOf>(
            1 to { PublicKey.SumOneOf.Ed25519(obj.ed25519.toByteArray()) },
            2 to { PublicKey.SumOneOf.Secp256K1(obj.secp256K1.toByteArray()) },
        ).getValue(obj.sumCase.number)()
    )

    /**
     * The when needs no else branch because SumOneOf is sealed, so a new variant forces a new case
     * here. ByteString.copyFrom copies the bytes, so later changes to the Kotlin array do not
     * reach the built message.
     */
    override fun convert(obj: PublicKey): Keys.PublicKey = Keys.PublicKey.newBuilder().apply {
            when (val sum = obj.sum) {
                is PublicKey.SumOneOf.Ed25519 -> {
                    setEd25519(ByteString.copyFrom(sum.value))
                }
                is PublicKey.SumOneOf.Secp256K1 -> {
                    setSecp256K1(ByteString.copyFrom(sum.value))
                }
            }
        }.build()
}
