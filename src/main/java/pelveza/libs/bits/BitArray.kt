/*
 * Defines a serializable value made of a Long `bits` and a list of ULong `elems`, together with a
 * serializer that chooses its path by the kind of encoder or decoder. With the protobuf mapper
 * encoder or decoder, the value travels as a protobuf message through BitArrayMapper. Any other
 * format falls back to the plugin-generated field-by-field serializer.
 */
package pelveza.libs.bits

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
@Serializable(with = BitArray.KotlinxSerializer::class)
@SerialName("pelveza.libs.bits.BitArray")
data class BitArray(
  @ProtobufIndex(1) val bits: Long,
  @ProtobufIndex(2) val elems: List<ULong>,
) {
  object KotlinxSerializer : KSerializer<BitArray> {

    /**
     * KeepGeneratedSerializer keeps the plugin's serializer, so the fallback path does not loop
     * back into this class.
     */
    private val delegator = generatedSerializer()

    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: BitArray) {
      if (encoder is ProtobufMapperEncoder) {
        // The mapper turns the value into its protobuf form, which is written as a single value
        // instead of field by field.
        encoder.encodeValue(BitArrayMapper.serialize(value))
        return
      }

      delegator.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): BitArray {
      if (decoder is ProtobufMapperDecoder) {
        // This must mirror the encode branch: the bytes it reads are parsed back by the mapper.
        return BitArrayMapper.deserialize(decoder.decodeByteArray())
      }

      return delegator.deserialize(decoder)
    }

  }
}
