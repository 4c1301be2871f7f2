/*
 * Wraps a secp256k1 private key as raw bytes with two serialization paths. A protobuf mapper
 * encoder or decoder exchanges message bytes built and parsed by PrivKeyMapper, and any other
 * format uses the plugin-generated serializer.
 */
package cosmos.crypto.secp256k1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = PrivKey.KotlinxSerializer::class)
@SerialName("cosmos.crypto.secp256k1.PrivKey")
public data class PrivKey(
  @ProtobufIndex(index = 1)
  public val key: ByteArray,
) {

  public object KotlinxSerializer : KSerializer<PrivKey> {
    /**
     * The plugin serializer, reachable through KeepGeneratedSerializer, handles formats that are
     * not mapper formats.
     */
    private val delegator: KSerializer<PrivKey> = generatedSerializer()

    /**
     * The descriptor is reused so both paths describe the same single-field shape.
     */
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: PrivKey) {
      ((encoder as? ProtobufMapperEncoder)?.encodeValue(PrivKeyMapper.serialize(value)) ?:
          delegator.serialize(encoder, value))
    }

    /**
     * A null from decodeByteArray falls back to the generated serializer.
     */
    override fun deserialize(decoder: Decoder): PrivKey =
        (decoder as? ProtobufMapperDecoder)?.decodeByteArray()?.let{ PrivKeyMapper.deserialize(it) } ?: delegator.deserialize(decoder)
  }
}
