/*
 * Converts a multisig legacy amino public key between the Kotlin model and its generated protobuf
 * message, in both directions. The threshold passes through the asJavaType and asKotlinType
 * helpers. The public keys go one by one through AnyMapper.
 */
package cosmos.crypto.multisig

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object LegacyAminoPubKeyMapper : ProtobufTypeMapper<LegacyAminoPubKey, Keys.LegacyAminoPubKey> {

    override val descriptor: Descriptors.Descriptor = Keys.LegacyAminoPubKey.getDescriptor()
    override val parser: Parser<Keys.LegacyAminoPubKey> = Keys.LegacyAminoPubKey.parser()

    override fun convert(obj: LegacyAminoPubKey): Keys.LegacyAminoPubKey {
        val builder = Keys.LegacyAminoPubKey.newBuilder()
        builder.threshold = obj.threshold.asJavaType
        // Every key is converted by AnyMapper in the order it is listed, so the protobuf list
        // keeps the same order of signers.
        builder.addAllPublicKeys(obj.publicKeys.map { AnyMapper.convert(it) })
        return builder.build()
    }

    /**
     * The reverse conversion builds the model from the threshold and the converted key list.
     */
    override fun convert(obj: Keys.LegacyAminoPubKey): LegacyAminoPubKey {
        return LegacyAminoPubKey(
            obj.threshold.asKotlinType,
            obj.publicKeysList.map { AnyMapper.convert(it) },
        )
    }

}
