/*
 * Copies secret bytes between PrivKey and the protobuf Keys.PrivKey message; descriptor and parser
 * describe that message to the mapper base type.
 */
package cosmos.crypto.secp256r1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PrivKeyMapper : ProtobufTypeMapper<PrivKey, Keys.PrivKey> {
    override val descriptor: Descriptors.Descriptor = Keys.PrivKey.getDescriptor()
    override val parser: Parser<Keys.PrivKey> = Keys.PrivKey.parser()

    override fun convert(obj: Keys.PrivKey): PrivKey = PrivKey(
        secret = obj.secret.toByteArray(),
    )

    override fun convert(obj: PrivKey): Keys.PrivKey = Keys.PrivKey.newBuilder().apply {
        // copyFrom copies the array, so later changes to obj.secret do not reach the built
        // message.
        secret = ByteString.copyFrom(obj.secret)
    }.build()
}
