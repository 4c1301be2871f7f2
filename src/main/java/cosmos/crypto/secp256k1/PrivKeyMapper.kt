/*
 * Converts PrivKey to and from the generated Keys.PrivKey message for the mapper interface.
 */
package cosmos.crypto.secp256k1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object PrivKeyMapper : ProtobufTypeMapper<PrivKey, Keys.PrivKey> {
  override val descriptor: Descriptors.Descriptor = Keys.PrivKey.getDescriptor()

  override val parser: Parser<Keys.PrivKey> = Keys.PrivKey.parser()

  override fun convert(obj: PrivKey): Keys.PrivKey = Keys.PrivKey.newBuilder().apply {
      // The key is copied, so later changes to obj.key do not alter the message.
      key = ByteString.copyFrom(obj.key)
  }.build()

  /**
   * An unset bytes field in a parsed message yields an empty array.
   */
  override fun convert(obj: Keys.PrivKey): PrivKey = PrivKey(obj.key.toByteArray())
}
