/*
 * Maps PubKey to and from the protobuf Keys.PubKey message by copying the key bytes each way.
 */
package cosmos.crypto.secp256r1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PubKeyMapper : ProtobufTypeMapper<PubKey, Keys.PubKey> {
    override val descriptor: Descriptors.Descriptor = Keys.PubKey.getDescriptor()
    override val parser: Parser<Keys.PubKey> = Keys.PubKey.parser()

    /**
     * toByteArray returns a fresh array, so the PubKey shares no storage with the message.
     */
    override fun convert(obj: Keys.PubKey): PubKey = PubKey(
        key = obj.key.toByteArray(),
    )

    override fun convert(obj: PubKey): Keys.PubKey = Keys.PubKey.newBuilder().apply {
        key = ByteString.copyFrom(obj.key)
    }.build()
}
