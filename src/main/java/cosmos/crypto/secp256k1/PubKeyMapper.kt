/*
 * Converts PubKey to and from the generated Keys.PubKey message for the mapper interface.
 */
package cosmos.crypto.secp256k1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object PubKeyMapper : ProtobufTypeMapper<PubKey, Keys.PubKey> {
  override val descriptor: Descriptors.Descriptor = Keys.PubKey.getDescriptor()

  override val parser: Parser<Keys.PubKey> = Keys.PubKey.parser()

  override fun convert(obj: PubKey): Keys.PubKey = Keys.PubKey.newBuilder().apply {
      // The key is copied, so later changes to obj.key do not alter the message.
      key = ByteString.copyFrom(obj.key)
  }.build()

  /**
   * An unset bytes field in a parsed message yields an empty array.
   */
  override fun convert(obj: Keys.PubKey): PubKey = PubKey(obj.key.toByteArray())
}
