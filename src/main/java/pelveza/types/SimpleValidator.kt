/*
 * Holds a validator's public key and voting power, and chooses its wire form by encoder type. A
 * ProtobufMapperEncoder or ProtobufMapperDecoder goes through SimpleValidatorMapper, while any
 * other encoder or decoder falls back to the plugin-generated serializer. Both paths report the
 * same descriptor.
 */
package pelveza.types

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
import pelveza.crypto.PublicKey

@KeepGeneratedSerializer
@Serializable(with = SimpleValidator.KotlinxSerializer::class)
@SerialName("pelveza.types.SimpleValidator")
data class SimpleValidator(
  @ProtobufIndex(1)
  val pubKey: PublicKey,
  @ProtobufIndex(2)
  val votingPower: Long
) {

  object KotlinxSerializer : KSerializer<SimpleValidator> {

    /**
     * KeepGeneratedSerializer keeps the field-by-field serializer available, so the custom
     * serializer can delegate to it for non-protobuf formats and reuse its descriptor.
     */
    private val delegator = generatedSerializer()
    override val descriptor: SerialDescriptor = delegator.descriptor

    override fun serialize(encoder: Encoder, value: SimpleValidator) {
      if (encoder is ProtobufMapperEncoder) {
        encoder.encodeValue(SimpleValidatorMapper.serialize(value))
      } else {
        delegator.serialize(encoder, value)
      }
    }

    override fun deserialize(decoder: Decoder): SimpleValidator {
      // Mirrors serialize: the protobuf path reads the whole message as one byte array and hands
      // it to the mapper.
      return if (decoder is ProtobufMapperDecoder) {
        SimpleValidatorMapper.deserialize(decoder.decodeByteArray())
      } else {
        delegator.deserialize(decoder)
      }
    }

  }

}
