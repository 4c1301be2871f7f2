/*
 * Maps PrivKey to and from the generated Keys.PrivKey protobuf message, and exposes that message's
 * descriptor and parser for the ProtobufTypeMapper interface.
 */
package cosmos.crypto.ed25519

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PrivKeyMapper : ProtobufTypeMapper<PrivKey, Keys.PrivKey> {

    override val descriptor: Descriptors.Descriptor = Keys.PrivKey.getDescriptor()
    override val parser: Parser<Keys.PrivKey> = Keys.PrivKey.parser()

    override fun convert(obj: Keys.PrivKey): PrivKey {
        return PrivKey(obj.key.toByteArray())
    }

    override fun convert(obj: PrivKey): Keys.PrivKey {
        return Keys.PrivKey
            .newBuilder()
            .setKey(ByteString.copyFrom(obj.key))
            .build()
    }
}
