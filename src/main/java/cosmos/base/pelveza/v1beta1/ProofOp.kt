/*
 * ProofOp holds a type string and two byte arrays and compares them by content. Its serializer
 * uses the same encoder-based dispatch as Module, sending protobuf encoding through ProofOpMapper.
 */
package cosmos.base.pelveza.v1beta1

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
@Serializable(with = ProofOp.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.ProofOp")
public data class ProofOp(
  @ProtobufIndex(index = 1)
  public val type: String,
  @ProtobufIndex(index = 2)
  public val key: ByteArray,
  @ProtobufIndex(index = 3)
  public val `data`: ByteArray
) {
  /**
   * A data class's default hashCode would hash the arrays by identity, so content hashes are used
   * instead to stay consistent with equals. For example, two instances with type "a" and equal key
   * and data bytes produce the same hash.
   */
  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + key.contentHashCode()
    result = 31 * result + data.contentHashCode()
    return result
  }

  /**
   * Checks type first, then each array element by element, and stops at the first difference. Two
   * instances built from separate arrays with identical contents are therefore equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ProofOp) return false

    if (type != other.type) return false
    if (!key.contentEquals(other.key)) return false
    if (!data.contentEquals(other.data)) return false

    return true
  }

  /**
   * Under ProtobufMapperEncoder or ProtobufMapperDecoder, values go through ProofOpMapper. Other
   * formats fall back to the generated serializer, whose descriptor is also reused.
   */
  public object KotlinxSerializer : KSerializer<ProofOp> {
    private val delegator: KSerializer<ProofOp> = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: ProofOp) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(ProofOpMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    /**
     * The protobuf path decodes the entire ProofOp message as one byte array before ProofOpMapper
     * parses it.
     */
    override fun deserialize(decoder: Decoder): ProofOp = if (decoder is ProtobufMapperDecoder) {
      ProofOpMapper.deserialize(decoder.decodeByteArray())
    } else {
      delegator.deserialize(decoder)
    }
  }
}
