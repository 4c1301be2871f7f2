/*
 * Carries a snapshot and its app hash bytes, and picks its serialization path by encoder type.
 * Protobuf mapper encoders and decoders go through RequestOfferSnapshotMapper as one encoded
 * value. Every other format falls back to the kotlinx-generated serializer. The descriptor comes
 * from that generated serializer, so both paths report the same field layout.
 */
package pelveza.abci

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
@Serializable(with = RequestOfferSnapshot.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestOfferSnapshot")
public data class RequestOfferSnapshot(
  @ProtobufIndex(1)
  public val snapshot: Snapshot,
  @ProtobufIndex(2)
  public val appHash: ByteArray,
) {
  internal object KotlinxSerializer : KSerializer<RequestOfferSnapshot> {
    private val delegator = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, `value`: RequestOfferSnapshot) {
      if (encoder is ProtobufMapperEncoder) {
        // The whole message goes to the mapper as a single value rather than field by field.
        encoder.encodeValue(RequestOfferSnapshotMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): RequestOfferSnapshot {
      if (decoder is ProtobufMapperDecoder) {
        // This mirrors serialize: the full message is read as one byte array and parsed by the
        // mapper.
        return RequestOfferSnapshotMapper.deserialize(decoder.decodeByteArray())
      } else {
        return delegator.deserialize(decoder)
      }
    }
  }
}
