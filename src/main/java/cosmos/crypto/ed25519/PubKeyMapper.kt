/*
 * Converts between PubKey and the generated Keys.PubKey message and copies the key bytes in each
 * direction. The descriptor and parser come from the generated class.
 */
package cosmos.crypto.ed25519

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PubKeyMapper : ProtobufTypeMapper<PubKey, Keys.PubKey> {

    override val descriptor: Descriptors.Descriptor = Keys.PubKey.getDescriptor()
    override val parser: Parser<Keys.PubKey> = Keys.PubKey.parser()

    override fun convert(obj: Keys.PubKey): PubKey {
        // toByteArray returns a fresh array, so the PubKey never shares storage with the message.
        return PubKey(obj.key.toByteArray())
    }

    override fun convert(obj: PubKey): Keys.PubKey {
        return Keys.PubKey
            .newBuilder()
            .setKey(ByteString.copyFrom(obj.key))
            .build()
    }
}
